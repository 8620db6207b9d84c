/*
 * Receives a loaded Google unified native ad for the landing page, stores it in AppDataManager and
 * logs success. When shouldOpenAdActivity is true it starts LandingAdActivity from the activity
 * held by App's activityRef, doing nothing if that reference is null or cleared; otherwise
 * landingActivity shows the ad itself.
 */
package lover.heart.date.sweet.sweetdate.landing

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.android.gms.ads.formats.UnifiedNativeAd
import java.lang.ref.SoftReference
import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.DebugLog

internal class LandingGoogleAdListener(private val landingActivity: LandingActivity) :
    UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
        // Stored before any screen opens, since LandingAdActivity.showGoogleAd reads it back
        // through getAdFormat.
        AppDataManager.getInstance().setAdFormat(ad)
        DebugLog.logEvent("google_landing_success")
        Log.e(AppDataManager.getAdConfigKey(), "google_success")
        if (landingActivity.shouldOpenAdActivity()) {
            val currentActivity: SoftReference<Activity>? =
                App.getInstance().activityRef
            if (currentActivity != null) {
                val activity = currentActivity.get()
                if (activity != null) {
                    activity.startActivity(
                        Intent(
                            activity,
                            LandingAdActivity::class.java
                        )
                    )
                }
            }
        } else {
            landingActivity.showGoogleAd("s")
        }
    }
}
