/*
 * Reacts to rewarded-ad events for one unlock attempt at a fixed position. Only the reward event
 * sends the unlock request. Load failure, closing, leaving the app and completion just hide the
 * loading indicator. A successful load hides it, logs, then shows the ad.
 */
package lover.heart.date.sweet.sweetdate.author

import lover.heart.date.sweet.sweetdate.utils.DebugLog
import lover.heart.date.sweet.sweetdate.utils.AppDataManager

class RewardedAdListener(private val presenter: AuthorPresenter2, private val position: Int) :
    com.google.android.gms.ads.reward.RewardedVideoAdListener {
    override fun onRewardedVideoAdOpened() {

    }

    override fun onRewardedVideoStarted() {

    }

    /**
     * The unlock depends on the reward callback, not on completion, so closing the ad without a
     * reward unlocks nothing.
     */
    override fun onRewarded(reward: com.google.android.gms.ads.reward.RewardItem?) {
        AuthorPresenter2.unlockGirl(presenter, position)
        DebugLog.log("ad impression")

    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        presenter.view.dismissLoading()
        DebugLog.error("Load ad failed ,please try again")
        AppDataManager.getInstance().logError(AppDataManager.adKey+"failed")
    }

    override fun onRewardedVideoAdClosed() {
        presenter.view.dismissLoading()
        DebugLog.log("ad onAdClosed")
    }

    override fun onRewardedVideoAdLeftApplication() {
        presenter.view.dismissLoading()
    }

    override fun onRewardedVideoAdLoaded() {
        presenter.view.dismissLoading()
        AppDataManager.getInstance().logError(AppDataManager.adKey+"success")
        AppDataManager.getInstance().showAdById(AppDataManager.adKey)
    }

    override fun onRewardedVideoCompleted() {
        presenter.view.dismissLoading()

    }
}
