/*
 * This presenter forwards caller and list requests to VideoCallManager through listener objects.
 * It asks AppDataManager for a reward ad or the remaining count and updates the CallView.
 * Constructing it binds it as the view's presenter.
 */
package lover.heart.date.sweet.sweetdate.call

import android.content.Context
import lover.heart.date.sweet.sweetdate.utils.AppDataManager

class CallPresenterImpl(
  private val repository: VideoCallManager,
  internal val view: CallView
) : CallPresenter {

  init {
    view.presenter = this
    // Each new presenter clears the flag shared across all instances.
    initialized = false
  }

  companion object {
    /**
     * Shared across instances: onCallStarted sets it, and every new presenter or pick clears it.
     */
    var initialized = false
      private set
  }

  override public fun loadHotGirls() {
    initialized = false
    // loadHotGirls clears the flag again before each pick request.
    repository.requestPickGirl(PickGirlListener(this))
  }

  public override fun onCallStarted() {
    initialized = true
    // Starting a call sets the flag and returns the view to idle.
    view.showIncomingCall()
  }

  override public fun loadCallInfo() {
    repository.loadVideoList(NoOpLoadParam())
  }

  override public fun requestTimes(context: Context) {
    // The loading dialog opens before the ad request. RewardAdListener receives the result, and
    // the view's dismissLoading closes the dialog.
    view.showLoading()
    AppDataManager.getInstance()
        .loadAd(
            AppDataManager.rewardAdKey(),
            context,
            RewardAdListener(this)
        )
  }

  override public fun loadTimes() {
    // The count goes to the view unchanged, and the view treats null as zero.
    view.updateRemainingTimes(AppDataManager.getInstance().remainingTimes)
  }
}
