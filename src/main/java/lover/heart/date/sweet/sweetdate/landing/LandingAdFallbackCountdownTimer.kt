package lover.heart.date.sweet.sweetdate.landing

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.util.Log

class LandingAdFallbackCountdownTimer(
    private val activity: LandingAdActivity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(
    millisInFuture,
    countDownInterval
) {

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 4001 ms shows "4s" and 999 ms shows "0s". The close button
        // must exist.
        LandingAdActivity.getCloseButton(activity)!!.text = "${millisUntilFinished / 1000}s"
        Log.d("millisUntilFinished", "onTick: $millisUntilFinished")
    }

    /**
     * Callback fired when the time is up.
     */
    override fun onFinish() {
        // Set explicitly because the last tick may still show "1s". This closes without checking
        // isClosing.
        LandingAdActivity.getCloseButton(activity)!!.text = "0s"
        activity.closeAd()
    }

}
