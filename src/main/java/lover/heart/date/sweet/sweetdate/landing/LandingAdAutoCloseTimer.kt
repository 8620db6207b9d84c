/*
 * Counts down and, when time runs out, closes the LandingAdActivity it was given unless that
 * screen is already closing; its ticks do nothing, so only onFinish has an effect.
 */
package lover.heart.date.sweet.sweetdate.landing

import android.annotation.SuppressLint
import android.os.CountDownTimer

class LandingAdAutoCloseTimer(
    private val landingAdActivity: LandingAdActivity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(
    millisInFuture,
    countDownInterval
) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        if (!LandingAdActivity.isClosing(landingAdActivity)) {
            landingAdActivity.closeAd()
        }
    }

}
