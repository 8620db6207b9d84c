/*
 * This is the animation tap when no times remain: it opens the ad prompt on the fragment.
 */
package lover.heart.date.sweet.sweetdate.call

import android.view.View

internal class ShowAdClickListener(
  private val callHost: CallFragment
) : View.OnClickListener {
  override fun onClick(v: View?) {
    callHost.showAdRequest()
  }
}
