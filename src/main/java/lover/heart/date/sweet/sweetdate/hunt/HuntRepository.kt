/*
 * Holds the hunt screen's girl lists and decides where each load comes from: a ready prefetched
 * list, the current cached list, a list stored in AppDataManager, or the network via ApiManager.
 * Deliveries from the prefetched, stored or fetched list spend times under girlsChangeCost and
 * start fetching page + 1 in the background, whose result PrefetchObserver stores in
 * prefetchedList.
 */
package lover.heart.date.sweet.sweetdate.hunt

import lover.heart.date.sweet.sweetdate.di.ServiceProvider
import lover.heart.date.sweet.sweetdate.model.Girl
import lover.heart.date.sweet.sweetdate.model.GirlList
import lover.heart.date.sweet.sweetdate.net.ApiManager
import lover.heart.date.sweet.sweetdate.utils.AppDataManager

class HuntRepository : ServiceProvider {

    private var cachedList: GirlList? = null
    var prefetchedList: GirlList? = null
     var prefetching: Boolean = false
    var page: Int = 0


    private fun prefetch() {
        var observer = PrefetchObserver(this)
        ApiManager.loadGirlsList(page + 1, observer)
    }


    fun loadGirls(callback: LoadCallback) {
        var observer = GirlListObserver(this, callback)
        // prefetching is set by the presenter's refresh; with no prefetched list yet, the current
        // page is fetched over the network.
        if (prefetching) {
            if (prefetchedList == null) {
                ApiManager.loadGirlsList(page, observer)
            } else {
                callback.onLoaded(prefetchedList!!.itemList)
                AppDataManager.getInstance().spendTimes("girlsChangeCost")
                cachedList = prefetchedList
                prefetchedList = null
                prefetching = false
                prefetch()
            }
        } else if ((cachedList?.itemList?.size ?: 0) > 0) {
            callback.onLoaded(cachedList!!.itemList)
        } else if (AppDataManager.getInstance().girlList != null) {
            var list = AppDataManager.getInstance().girlList
            deliverCached(callback, list!!)
        } else {
            ApiManager.loadGirlsList(page, observer)
        }
    }

    /**
     * Shared by the stored-list path and GirlListObserver: clears prefetching, delivers the items,
     * spends times and starts fetching the next page.
     */
    internal fun deliverCached(callback: LoadCallback, c: GirlList) {
        prefetching = false
        callback.onLoaded(c.itemList)
        AppDataManager.getInstance().spendTimes("girlsChangeCost")
        prefetch()
        cachedList = c
    }


    interface LoadCallback {
        fun onLoaded(girlList: List<Girl>)
        fun onFailure()
    }

    companion object {
        private var instance: HuntRepository? = null
        fun getInstance(): HuntRepository {
            if (instance == null) {
                instance = HuntRepository()
            }
            return instance as HuntRepository
        }
    }

}
