/*
 * Logs a hang-up button event, then leaves the call screen through the fragment's rate-and-exit
 * path.
 */
package lover.heart.date.sweet.sweetdate.play

import android.view.View
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import lover.heart.date.sweet.sweetdate.utils.log.LogKeys
import org.json.JSONObject

internal class HangUpListener(
        val task: PlayFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val json = JSONObject()
        try {
            json.put(LogKeys.Keys.keyType(), "BUTTON")
            json.put(LogKeys.Keys.keyAction(), "hung_up")
            json.put(LogKeys.Keys.keyResult(), "HUNG_UP")
            // org.json removes a key whose value is null, so a missing nickname or video id leaves
            // that key out of the event.
            json.put("author_name", task.getCallItem()?.girlInfo?.nickname)
            json.put("video_id", task.getCallItem()?.videoId)
            json.put("page_url", "calling")
            EventLogger.EventTracker.getInstance().track(json)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        // Runs even if logging threw, because the catch only prints the stack trace.
        PlayFragment.onHangUp(task);
    }
}
