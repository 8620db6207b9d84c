/*
 * Handles the results of VideoCallManager.requestPickGirl for a CallPresenterImpl. A picked item
 * is shown to the view at once. The call itself is scheduled through DelayedPlayTask after the
 * item's delay. The spend, the count refresh and the video preload happen in between.
 */
package lover.heart.date.sweet.sweetdate.call

import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.model.VideoCallListItem
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.PlayerConfig
import lover.heart.date.sweet.sweetdate.utils.Scheduler

class PickGirlListener internal constructor(internal val callHost: CallPresenterImpl) : VideoCallManager.PickGirlCallback {

    override fun onGirlPicked(item: VideoCallListItem) {
        // delayTime is in seconds, so a value of 3 posts the task 3000 ms later. The incoming-call
        // info on the next line shows before that delay ends.
        Scheduler.postDelayed(DelayedPlayTask(this, item), item.delayTime * 1000L)
        callHost.view.showIncomingCallInfo(item)
        AppDataManager.getInstance().spendTimes("videoCallChangeCost")
        // Reloads the displayed counts after the spend above.
        callHost.loadTimes()
        PlayerConfig.getInstance().preload(App.getInstance(), item.playUrl, null)
    }

    /**
     * requestPickGirl sends statusReady when the user cannot afford a call, so that case ends in
     * the ad prompt.
     */
    override fun onStatusChanged(status: Int) {
        if (status == VideoCallManager.getStatusEnded()) {
            callHost.view.showNoDataError()
        } else if (status == VideoCallManager.getStatusReady()) {
            callHost.view.showAdRequest()
        }
    }
}
