/*
 * Rewarded-video callbacks for the ad requested by LoadAdClickListener, reaching the fragment
 * through owner. Load success and load failure both clear the fragment's loading state and log the
 * outcome for the ad unit, and a loaded ad is shown at once. When a reward is granted, the unit's
 * count goes up and an UPDATE_TASK event is posted on RxBus.
 */
package lover.heart.date.sweet.sweetdate.home

import com.hwangjr.rxbus.RxBus

import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.DebugLog

class RewardAdListener(val owner: LoadAdClickListener) : com.google.android.gms.ads.reward.RewardedVideoAdListener {
    /**
     * Runs only when the user earns the reward, so closing the ad early posts no UPDATE_TASK.
     */
    override fun onRewarded(reward: com.google.android.gms.ads.reward.RewardItem?) {
        DebugLog.debug("ad onAdImpression")
        AppDataManager.getInstance().addTimes(AppDataManager.adUnitId())
        AppDataManager.getInstance().showAd(AppDataManager.adUnitId())
        RxBus.get().post("UPDATE_TASK", "s")
    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        owner.fragment.dismissLoading()
        DebugLog.error("Load ad failed ,please try again")
        AppDataManager.getInstance().logError(AppDataManager.adUnitId() + "failed")
    }

    override fun onRewardedVideoStarted() {

    }

    override fun onRewardedVideoCompleted() {

    }

    override fun onRewardedVideoAdOpened() {

    }

    override fun onRewardedVideoAdLeftApplication() {

    }

    override fun onRewardedVideoAdClosed() {
        DebugLog.debug("ad onAdClosed")
    }

    /**
     * Loading is cleared before showAdById, so the spinner is gone when the ad opens.
     */
    override fun onRewardedVideoAdLoaded() {
        owner.fragment.dismissLoading()
        AppDataManager.getInstance().logError(AppDataManager.adUnitId() + "success")
        AppDataManager.getInstance().showAdById(AppDataManager.adUnitId())
    }
}
