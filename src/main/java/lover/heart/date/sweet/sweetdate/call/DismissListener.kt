/*
 * This is an empty dismiss callback: closing the ad popup does nothing extra.
 */
package lover.heart.date.sweet.sweetdate.call

import android.widget.PopupWindow

internal  object DismissListener : PopupWindow.OnDismissListener {
  override public fun onDismiss() {}
}
