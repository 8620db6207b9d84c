/*
 * Copies a fetched ConfigModel's counts, costs and ad switches into the shared AppDataManager,
 * then schedules follow-ups on Scheduler. A redirection with a non-empty bundleId stores its
 * description as lastAdPage and posts BundleUpdatePoster after 10 s. Every successful config also
 * posts CoinRefreshTask after 5 s, which reads the values stored here. Errors are only logged and
 * reported through EventLogger, and subscription and completion are ignored.
 */
package lover.heart.date.sweet.sweetdate.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import lover.heart.date.sweet.sweetdate.model.ConfigModel

class ConfigObserver internal constructor(internal val manager: AppDataManager) : Observer<ConfigModel> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: ConfigModel) {
        manager.config = t.data
        // config was assigned on the previous line, so these reads use t.data.
        manager.remainingTimes = manager.config!!.availableNum
        DebugLog.log("times:${manager.remainingTimes}")
        manager.adLimit = manager.config!!.girlOpenMomentsNum
        manager.timesPerAd = manager.config!!.coinsPerAd
        AppDataManager.setupAdMobSwitches(manager, manager.config!!.adMobSwitch)
        manager.girlsChangeCost = manager.config!!.girlsChangeCost
        manager.videoCallCost = manager.config!!.videoCallChangeCost
        AppDataManager.setupFbSwitches(manager, manager.config!!.fbAdSwitch)
        if (t.data.redirection != null) {
            if (t.data.redirection.bundleId.isNotEmpty()) {
                manager.lastAdPage = t.data.redirection.description
                Scheduler.postDelayed(BundleUpdatePoster(t), 10000)
            }

        }
        Scheduler.postDelayed(CoinRefreshTask(this), 5000)


    }

    override fun onError(e: Throwable) {
        DebugLog.log("config error")
        EventLogger.log(6, "ad_config", e)
    }


}
