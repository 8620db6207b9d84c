package lover.heart.date.sweet.sweetdate.call

import com.google.android.gms.ads.b.b_2
import com.google.android.gms.ads.b.d_2
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.DebugLog

/**
 * Every ad result is reported to callHost's view and logged under the key from rewardAdKey().
 */
class RewardAdListener internal constructor(private val callHost: CallPresenterImpl) : d_2 {
    override fun b(p0: Int) {
        callHost.getCallView().dismissLoading()
        DebugLog.toast("Load ad failed ,please try again")
        // The key and the suffix are joined with no separator, so a key of abc logs abcfailed.
        AppDataManager.getInstance().logError("${AppDataManager.rewardAdKey()}failed")
    }

    override fun o() {
        callHost.getCallView().dismissLoading()
        AppDataManager.getInstance().logError("${AppDataManager.rewardAdKey()}success")
        AppDataManager.getInstance().showAdById(AppDataManager.rewardAdKey())
    }

    override fun m() {
        DebugLog.log("ad onAdClosed")
    }

    override fun j() {

    }

    override fun l() {

    }

    override fun a(p0: b_2?) {
        DebugLog.log("ad onAdImpression")
        // The credit is added before loadTimes() so that the refreshed count already includes this
        // impression.
        AppDataManager.getInstance().addTimes(AppDataManager.rewardAdKey())
        callHost.loadTimes()
        AppDataManager.getInstance().markRewarded(AppDataManager.rewardAdKey())
    }

    override fun n() {

    }

    override fun onRewardedVideoCompleted() {
    }


}
