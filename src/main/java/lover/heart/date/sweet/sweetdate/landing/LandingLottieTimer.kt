package lover.heart.date.sweet.sweetdate.landing

import android.annotation.SuppressLint
import android.os.CountDownTimer
import com.airbnb.lottie.LottieAnimationView

class LandingLottieTimer(private val activity: LandingActivity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
    }

    /**
     * Callback fired when the time is up.
     */
    override fun onFinish() {
        // The Lottie view is non-null here, and the three calls run in this order before closing.
        val lottieView: LottieAnimationView? = activity.getLottieView()
        lottieView!!.cancelAnimation()
        activity.getLottieView()!!.removeAllAnimatorListeners()
        activity.getLottieView()!!.removeAllUpdateListeners()

        // Skipped when already closing, so closeLanding is not triggered twice.
        if(!activity.isClosing()){
            activity.closeLanding()
        }
    }

}
