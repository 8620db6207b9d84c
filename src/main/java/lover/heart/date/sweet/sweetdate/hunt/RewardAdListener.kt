/*
 * Reacts to a rewarded video ad requested by HuntPresenter2.showAd: on load it hides the loading
 * view, logs success under girlListKey and shows the ad; on failure it hides loading and logs
 * failure.
 */
package lover.heart.date.sweet.sweetdate.hunt

import lover.heart.date.sweet.sweetdate.utils.DebugLog
import lover.heart.date.sweet.sweetdate.utils.AppDataManager

internal class RewardAdListener(private val presenter: HuntPresenter2) : com.google.android.gms.ads.reward.RewardedVideoAdListener {

    override fun onRewardedVideoCompleted() {

    }

    override fun onRewardedVideoAdLoaded() {
        presenter.view.hideLoading()
        AppDataManager.getInstance().logError(
                AppDataManager.girlListKey + "success"
        )
        AppDataManager.getInstance().showAdById(AppDataManager.girlListKey)

    }

    override fun onRewardedVideoAdLeftApplication() {

    }
    override fun onRewardedVideoAdOpened() {

    }

    /**
     * The error code i is not used; only the failure is logged.
     */
    override fun onRewardedVideoAdFailedToLoad(i: Int) {
        presenter.view.hideLoading()
        DebugLog.error("Load ad failed ,please try again")
        AppDataManager.getInstance().logError(
                AppDataManager.girlListKey + "failed"
        )
    }

    override fun onRewardedVideoStarted() {

    }

    override fun onRewardedVideoAdClosed() {
        DebugLog.debug("ad onAdClosed")
    }

    /**
     * On reward, adds times under girlListKey, refreshes the remaining-times display through
     * presenter.loadGirls, then calls showAd for the same key.
     */
    override fun onRewarded(reward: com.google.android.gms.ads.reward.RewardItem?) {
        DebugLog.debug("ad onAdImpression")
        AppDataManager.getInstance().addTimes(AppDataManager.girlListKey)
        presenter.loadGirls()
        AppDataManager.getInstance().showAd(AppDataManager.girlListKey)
    }
}
