/*
 * Closes the hand-guide popup on tap, and throws if that popup was never created.
 */
package lover.heart.date.sweet.sweetdate.call

import android.view.View

internal class HandGuideClickListener(
  private val callHost: CallFragment
) : View.OnClickListener {
  override fun onClick(it: View?) {
    callHost.handGuidePopup!!.dismiss()
  }
}
