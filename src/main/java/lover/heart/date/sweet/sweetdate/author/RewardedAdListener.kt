package lover.heart.date.sweet.sweetdate.author

import lover.heart.date.sweet.sweetdate.utils.DebugLog
import lover.heart.date.sweet.sweetdate.utils.AppDataManager

/**
 * Tied to one card position. Only the reward callback requests an unlock; the callbacks that end
 * the flow just hide the loading indicator.
 */
class RewardedAdListener(private val presenter: AuthorPresenter2, private val position: Int) :
    com.google.android.gms.ads.b.d_2 {
    override fun j() {

    }

    override fun l() {

    }

    override fun a(reward: com.google.android.gms.ads.b.b_2?) {
        AuthorPresenter2.unlockGirl(presenter, position)
        DebugLog.log("ad impression")

    }

    override fun b(errorCode: Int) {
        presenter.view.dismissLoading()
        DebugLog.error("Load ad failed ,please try again")
        AppDataManager.getInstance().logError(AppDataManager.adKey+"failed")
    }

    override fun m() {
        presenter.view.dismissLoading()
        DebugLog.log("ad onAdClosed")
    }

    override fun n() {
        presenter.view.dismissLoading()
    }

    override fun o() {
        presenter.view.dismissLoading()
        AppDataManager.getInstance().logError(AppDataManager.adKey+"success")
        // Loading is hidden first so the indicator does not stay over the ad being shown.
        AppDataManager.getInstance().showAdById(AppDataManager.adKey)
    }

    override fun onRewardedVideoCompleted() {
        presenter.view.dismissLoading()

    }
}
