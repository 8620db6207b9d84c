/*
 * When a HomePageActivity popup closes, undims the activity window, then stores under the
 * channel-name pref key whether HomePageActivity.isPopupVisible still reports a visible popup.
 */
package lover.heart.date.sweet.sweetdate.home

import android.widget.PopupWindow
import lover.heart.date.sweet.sweetdate.utils.pref.AppPrefs

class HomeActivityDismissListener(private val activity: HomePageActivity) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        activity.undimWindow()
        if (HomePageActivity.isPopupVisible(activity)) {
            AppPrefs.putBoolean(AppPrefs.ChannelKeys.channelName, true)
        } else {
            AppPrefs.putBoolean(AppPrefs.ChannelKeys.channelName, false)
        }
    }

}
