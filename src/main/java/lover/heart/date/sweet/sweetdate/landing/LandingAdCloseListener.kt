/*
 * Click handler that closes the landing ad screen by calling closeAd on its activity.
 */
package lover.heart.date.sweet.sweetdate.landing

import android.view.View

internal class LandingAdCloseListener(private val landingAdActivity: LandingAdActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        landingAdActivity.closeAd()
    }
}
