package lover.heart.date.sweet.sweetdate.landing

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.util.Log

class LandingCountdownTimer(private val activity: LandingActivity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 4999 ms shows "4s". The countdown view must be non-null
        // here.
        activity.getCountdownView()!!.text = "${millisUntilFinished / 1000}s"
        Log.d("millisUntilFinished", "onTick: $millisUntilFinished")
    }

    /**
     * Callback fired when the time is up.
     */
    override fun onFinish() {
        // Set explicitly because the last tick may still show "1s" when time runs out.
        activity.getCountdownView()!!.text = "0s"
        activity.closeLanding()
    }

}
