package lover.heart.date.sweet.sweetdate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.SoftReference

/**
 * Keeps App.activityRef pointing at the activity created or resumed last, and clears it when that
 * activity is destroyed.
 */
class ActivityTracker(private val app: App) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        App.updateActivityRef(app, SoftReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        App.updateActivityRef(app, SoftReference(activity))
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity clears the reference; a finishing older one leaves it alone.
        if (app.activityRef?.get() === activity) {
            App.updateActivityRef(app, null)
        }
    }
}
