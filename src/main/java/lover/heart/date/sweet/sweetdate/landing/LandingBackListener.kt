/*
 * Click handler that ends the landing screen by calling closeLanding on its activity.
 */
package lover.heart.date.sweet.sweetdate.landing

import android.view.View

internal class LandingBackListener(private val landingActivity: LandingActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        landingActivity.closeLanding()
    }
}
