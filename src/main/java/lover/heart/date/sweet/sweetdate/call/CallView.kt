/*
 * This is the contract the call fragment fulfils so the presenter can switch it between idle,
 * incoming-call, loading and ad-prompt states. It also exposes the presenter property that
 * CallPresenterImpl assigns.
 */
package lover.heart.date.sweet.sweetdate.call

import lover.heart.date.sweet.sweetdate.Consumer2
import lover.heart.date.sweet.sweetdate.model.VideoCallListItem

interface CallView : Consumer2<CallPresenter> {
  public fun showIncomingCall()
  public fun showAdRequest()
  public fun showLoading()
  public fun dismissLoading()
  public fun startCall(item: VideoCallListItem)
  public fun showNoDataError()
  public fun showIncomingCallInfo(item: VideoCallListItem)
  public fun updateRemainingTimes(times: Int?)
}
