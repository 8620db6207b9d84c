/*
 * This is the animation tap when times remain: it asks the presenter to pick a caller, which
 * clears its initialized flag.
 */
package lover.heart.date.sweet.sweetdate.call

import android.view.View

internal class StartCallClickListener(
  private val callHost: CallFragment
) : View.OnClickListener {
  override fun onClick(v: View?) {
    callHost.presenter?.loadHotGirls()
  }
}
