/*
 * Runnable that pushes the manager's current task count and period coins to RxBus and adds an
 * update-app event when the stored config needs an update. It posts the fresh-coin event only
 * while hasChecked is still false.
 */
package lover.heart.date.sweet.sweetdate.utils

import com.hwangjr.rxbus.RxBus

internal class CoinRefreshTask(private val observer: ConfigObserver) : Runnable {
    override fun run() {
        RxBus.get().post(BusAction.UPDATE_TASK, observer.manager.remainingTimes.toString())
        RxBus.get().post(BusAction.UPDATE_PERIOD_COINS, "ignore")
        val data = observer.manager.config
        if (data != null && data.needUpdate) {
            RxBus.get().post(BusAction.UPDATE_APP, "ignore")
        }
        if (observer.manager.hasChecked) return
        observer.manager.hasChecked = true
        RxBus.get().post(BusAction.SHOW_FRESH_COIN, "ignore")

    }
}
