/*
 * Handles a tap on the ad prompt's OK button by asking the presenter for a reward ad, but only
 * while the fragment has a context.
 */
package lover.heart.date.sweet.sweetdate.call

import android.view.View

internal class AdOkClickListener(
  private val callHost: CallFragment
) : View.OnClickListener {
  override fun onClick(it: View?) {
    if (callHost.context != null) {
      callHost.presenter.requestTimes(callHost.context!!)
    }
  }
}
