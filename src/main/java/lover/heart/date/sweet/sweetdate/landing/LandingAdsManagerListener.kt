/*
 * Reacts to the Facebook native ads manager for the landing page. On success it logs the load
 * time, stores adLoadModel in AppDataManager, and either opens LandingAdActivity from the current
 * activity or hands the next native ad to landingActivity for inline display, depending on
 * shouldOpenAdActivity. On error it turns ad visibility off, logs the error, and asks
 * landingActivity to load a Google ad instead.
 */
package lover.heart.date.sweet.sweetdate.landing

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdsManager
import java.lang.ref.SoftReference
import kotlin.jvm.internal.Ref
import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.model.AdLoadModel
import lover.heart.date.sweet.sweetdate.utils.AppDataManager

class LandingAdsManagerListener(
    private val landingActivity: LandingActivity,
    private val timeMillis: Long,
    private val str: String,
    private val adLoadModel: AdLoadModel,
    private val nativeAdsManager : Ref.ObjectRef<NativeAdsManager>
) : NativeAdsManager.Listener {
    override fun onAdsLoaded() {
        Log.e("ad_config", "landing_success")
        landingActivity.logAdLoaded(timeMillis, str)
        AppDataManager.getInstance().setAdLoadModel(adLoadModel)
        if (landingActivity.shouldOpenAdActivity()) {
            // If activityRef is null or its referent has been cleared, no screen is opened.
            val currentActivity: SoftReference<Activity>? =
                App.getInstance().activityRef
            if (currentActivity != null) {
                val activity = currentActivity.get()
                if (activity != null) {
                    activity.startActivity(Intent(activity, LandingAdActivity::class.java))
                }
            }
        } else {
            landingActivity.showNativeAd(nativeAdsManager.element.nextNativeAd())
        }
    }

    override fun onAdError(error: AdError?) {
        // With visibility false, LandingAdActivity.loadAd takes its Google ad path.
        AppDataManager.getInstance().setAdVisible(false)
        Log.e("ad_config", "landing_error")
        landingActivity.logAdError("startPage", "${error?.errorCode}:${error?.errorMessage}")
        landingActivity.logAdLoadFailed(timeMillis, str)
        landingActivity.loadGoogleAd("YOUR_ADMOB_AD_UNIT_ID")
    }

}
