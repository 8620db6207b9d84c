/*
 * A Runnable that starts playback of the given Lottie animation view.
 */
package lover.heart.date.sweet.sweetdate.home

import com.airbnb.lottie.LottieAnimationView

class PlayAnimationRunnable(
        private val animationView: LottieAnimationView
) : Runnable {

    override fun run() {
        animationView.playAnimation()
    }
}
