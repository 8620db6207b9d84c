/*
 * Stores each emitted GirlList in the shared AppDataManager, replacing any earlier one, and
 * preloads every item's avatar. Errors are ignored, so a failed load keeps the previous list.
 */
package lover.heart.date.sweet.sweetdate.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import lover.heart.date.sweet.sweetdate.model.GirlList

class GirlListObserver internal constructor(private val manager: AppDataManager) : Observer<GirlList> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: GirlList) {
        manager.girlList = t
        t.itemList.forEach {
            AvatarPreloader.preload(it.avatar)
        }
    }

    override fun onError(e: Throwable) {
    }

}
