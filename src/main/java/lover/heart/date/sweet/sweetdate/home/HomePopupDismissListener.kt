/*
 * Undims the HomePageActivity window whenever the popup it is attached to closes.
 */
package lover.heart.date.sweet.sweetdate.home

import android.widget.PopupWindow

class HomePopupDismissListener(private val activity: HomePageActivity) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        activity.undimWindow()
    }
}
