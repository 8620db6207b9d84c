/*
 * Sends feedback text to Umeng as a custom event keyed by the AppPrefs feedback key, with the
 * application instance as context.
 */
package lover.heart.date.sweet.sweetdate.utils

import com.umeng.analytics.MobclickAgent
import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.utils.pref.AppPrefs

object FeedbackReporter {
    private val TAG: String = "XLog"

    fun sendFeedback(feedback: String) {
        MobclickAgent.onEvent(
            App.getInstance(),
            AppPrefs.ActionKeys.feedBackKey,
            feedback
        )
    }
}
