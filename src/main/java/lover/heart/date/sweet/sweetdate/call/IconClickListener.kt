/*
 * Handles a tap on the idle animation. If AppDataManager reports that the caller-change cost is
 * affordable, it asks the presenter to pick a caller; otherwise it opens the ad prompt. After
 * either branch it logs an ICON/CALL event.
 */
package lover.heart.date.sweet.sweetdate.call

import android.view.View
import lover.heart.date.sweet.sweetdate.utils.DebugLog
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import lover.heart.date.sweet.sweetdate.utils.log.LogKeys
import org.json.JSONObject

internal class IconClickListener(
  private val callHost: CallFragment
) : View.OnClickListener {
  override fun onClick(v: View?) {
    DebugLog.log("loading hot girls")
    if (AppDataManager.getInstance()
            .canAfford(AppDataManager.getGirlsChangeCostKey())
    ) {
      callHost.presenter.loadHotGirls()
    } else {
      callHost.showAdRequest()
    }

    // Logging runs after both branches. JSON errors are printed rather than thrown.
    try {
      val jo = JSONObject()
      jo.put("page_url", "video_call")
      jo.put(LogKeys.sectionKey, "call")
      jo.put(LogKeys.targetKey, "ICON")
      jo.put(LogKeys.actionKey, "CALL")
      EventLogger.getInstance()
          .logEvent(jo)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
