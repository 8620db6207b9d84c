/*
 * Receives a fetched GirlList and passes it to the repository's deliverCached, which hands its
 * items to the callback; on error it logs the throwable and reports failure to the callback.
 */
package lover.heart.date.sweet.sweetdate.hunt

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import lover.heart.date.sweet.sweetdate.model.GirlList
import lover.heart.date.sweet.sweetdate.utils.EventLogger

internal class GirlListObserver(private val repository: HuntRepository, private val callback: HuntRepository.LoadCallback) : Observer<GirlList> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: GirlList) {
        repository.deliverCached(callback, t)
    }

    override fun onError(e: Throwable) {
        EventLogger.log(6, "getGirlist", *arrayOf<Any>(e))
        callback.onFailure()
    }

    override fun onComplete() {}


}
