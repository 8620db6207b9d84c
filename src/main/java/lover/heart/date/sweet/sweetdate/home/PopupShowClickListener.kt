/*
 * Opens the coins popup through HomeFragment, then logs a POP_UP event tagged with the current
 * page.
 */
package lover.heart.date.sweet.sweetdate.home

import android.view.View

import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import lover.heart.date.sweet.sweetdate.utils.log.LogKeys

import org.json.JSONObject

class PopupShowClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        HomeFragment.showCoinsPopup(fragment)
        val param = JSONObject()
        try {
            param.put(LogKeys.element(), "ICON")
            param.put(LogKeys.feature(), "score")
            param.put(LogKeys.action(), "POP_UP")
            // Pager item 0 logs hunt; any other item, or a null pager, logs video_call. An
            // exception while logging is only printed, after the popup has already been shown.
            param.put("page_url", if (HomeFragment.getViewPager(fragment)?.currentItem == 0) "hunt" else "video_call")
            EventLogger.getInstance().logEvent(param)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
