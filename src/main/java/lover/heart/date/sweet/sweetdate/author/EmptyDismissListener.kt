/*
 * Popup dismiss listener that does nothing when the popup closes.
 */
package lover.heart.date.sweet.sweetdate.author

import android.widget.PopupWindow

object EmptyDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {

    }

}
