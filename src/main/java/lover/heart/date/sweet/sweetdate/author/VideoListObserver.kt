/*
 * Bridges a video-list network response to a repository callback. A page is handed on as a fresh
 * ArrayList and appended to the repository's cached videos; an error only reports failure.
 */
package lover.heart.date.sweet.sweetdate.author

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import lover.heart.date.sweet.sweetdate.model.VideoListModel

class VideoListObserver(
    private val repository: VideoRepository,
    private val callback: VideoRepository.VideoRepositoryCallback
) :
    Observer<VideoListModel> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: VideoListModel) {
        // The callback runs before the cache update, so during it the cache lacks this page.
        callback.onSuccess(ArrayList(t.itemList))
        repository.videos.addAll(t.itemList)
    }

    override fun onError(e: Throwable) {
        callback.onFailure()
    }

}
