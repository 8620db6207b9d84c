/*
 * Click handler that calls closeLanding on the given landing activity.
 */
package lover.heart.date.sweet.sweetdate.landing

import android.view.View

class LandingCloseListener(private val activity: LandingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.closeLanding()
    }
}
