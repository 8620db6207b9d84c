/*
 * These are the requests the call screen makes of its presenter: picking a caller, starting calls,
 * loading info, and times earned through ads.
 */
package lover.heart.date.sweet.sweetdate.call

import android.content.Context
import lover.heart.date.sweet.sweetdate.Tag2

interface CallPresenter : Tag2 {
  public fun loadHotGirls()
  public fun onCallStarted()
  public fun loadCallInfo()
  public fun requestTimes(context: Context)
  public fun loadTimes()
}
