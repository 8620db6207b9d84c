/*
 * Stores a background-fetched GirlList as the repository's prefetchedList, where loadGirls picks
 * it up on the next refresh, and preloads each item's avatar; errors are ignored, leaving
 * prefetchedList unchanged.
 */
package lover.heart.date.sweet.sweetdate.hunt

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import lover.heart.date.sweet.sweetdate.model.GirlList
import lover.heart.date.sweet.sweetdate.utils.AvatarPreloader

internal class PrefetchObserver(private val repository: HuntRepository) : Observer<GirlList> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: GirlList) {
        repository.prefetchedList = t
        for (e in t.itemList) {
            AvatarPreloader.preload(e.avatar)
        }
    }

    override fun onError(e: Throwable) {
    }


}
