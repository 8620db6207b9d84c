/*
 * Handles rewarded-video ad events for a CallPresenterImpl. Both load outcomes dismiss the loading
 * view and log under the reward ad key. A successful load shows the ad right away. An earned
 * reward adds to the stored counts, refreshes them on screen and calls showAd. The opened,
 * started, left-application and completed events do nothing.
 */
package lover.heart.date.sweet.sweetdate.call

import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.DebugLog

class RewardAdListener internal constructor(private val callHost: CallPresenterImpl) : RewardedVideoAdListener {
    override fun onRewardedVideoAdFailedToLoad(p0: Int) {
        callHost.view.dismissLoading()
        DebugLog.toast("Load ad failed ,please try again")
        // The log entry is the reward ad key with "failed" appended, with no separator.
        AppDataManager.getInstance().logError("${AppDataManager.rewardAdKey()}failed")
    }

    override fun onRewardedVideoAdLoaded() {
        callHost.view.dismissLoading()
        AppDataManager.getInstance().logError("${AppDataManager.rewardAdKey()}success")
        AppDataManager.getInstance().showAdById(AppDataManager.rewardAdKey())
    }

    override fun onRewardedVideoAdClosed() {
        DebugLog.log("ad onAdClosed")
    }

    override fun onRewardedVideoAdOpened() {

    }

    override fun onRewardedVideoStarted() {

    }

    override fun onRewarded(p0: RewardItem?) {
        DebugLog.log("ad onAdImpression")
        // Counts are added before loadTimes, so the refreshed display includes the reward.
        AppDataManager.getInstance().addTimes(AppDataManager.rewardAdKey())
        callHost.loadTimes()
        AppDataManager.getInstance().showAd(AppDataManager.rewardAdKey())
    }

    override fun onRewardedVideoAdLeftApplication() {

    }

    override fun onRewardedVideoCompleted() {
    }


}
