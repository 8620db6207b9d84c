/*
 * A stateless dismiss listener that does nothing, shared through its single companion instance
 * because the constructor is private.
 */
package lover.heart.date.sweet.sweetdate.home

import android.widget.PopupWindow

class EmptyDismissListener private constructor() : PopupWindow.OnDismissListener {
    override fun onDismiss() {

    }

    companion object {
        val instance = EmptyDismissListener()
    }
}
