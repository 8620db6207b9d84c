/*
 * Handles a tap on the caller's avatar. It tells the presenter a call started, and that presenter
 * resets the screen to idle. It then opens the author page for the item's girl and logs a redirect
 * event.
 */
package lover.heart.date.sweet.sweetdate.call

import android.view.View
import lover.heart.date.sweet.sweetdate.model.VideoCallListItem
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import lover.heart.date.sweet.sweetdate.utils.log.LogKeys
import org.json.JSONObject

internal class AvatarClickListener(
  private val callHost: CallFragment,
  private val item: VideoCallListItem
) : View.OnClickListener {
  override fun onClick(v: View?) {
    callHost.presenter.onCallStarted()
    // girlInfo must be non-null, or the !! throws before navigation or logging happens.
    callHost.navigateToAuthor(callHost, item?.girlInfo!!)
    try {
      val jo = JSONObject()
      jo.put(LogKeys.targetKey, "AVATOR")
      jo.put(LogKeys.actionKey, "REDIRECT")
      jo.put("page_url", "video_call")
      jo.put("author_name", item.girlInfo?.nickname)
      EventLogger.getInstance()
          .logEvent(jo)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
