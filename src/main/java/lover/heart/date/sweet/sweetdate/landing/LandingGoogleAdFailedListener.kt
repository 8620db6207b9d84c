/*
 * Handles a failed Google ad load on the landing page by logging the error code under the ad
 * config key and reporting it with placement google_landing.
 */
package lover.heart.date.sweet.sweetdate.landing

import android.util.Log
import com.google.android.gms.ads.AdListener
import lover.heart.date.sweet.sweetdate.utils.AppDataManager

class LandingGoogleAdFailedListener(private val landingActivity: LandingActivity) :
    AdListener() {
    override fun onAdFailedToLoad(errorCode: Int) {
        Log.d(AppDataManager.getAdConfigKey(), "code:$errorCode")
        landingActivity.logAdError("google_landing", "$errorCode")
    }

}
