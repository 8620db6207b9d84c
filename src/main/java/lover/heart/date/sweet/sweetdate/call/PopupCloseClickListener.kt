/*
 * This is the close button of the ad prompt. It dismisses adPopup, which showAdRequest has already
 * built.
 */
package lover.heart.date.sweet.sweetdate.call

import android.view.View

internal class PopupCloseClickListener(
  private val callHost: CallFragment
) : View.OnClickListener {
  override fun onClick(view: View?) {
    callHost.adPopup!!.dismiss()
  }
}
