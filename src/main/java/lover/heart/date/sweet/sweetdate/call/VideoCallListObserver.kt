package lover.heart.date.sweet.sweetdate.call

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.LinkedList
import lover.heart.date.sweet.sweetdate.model.VideoCallListModel

class VideoCallListObserver : Observer<VideoCallListModel>{
    val manager: VideoCallManager

    internal constructor(manager: VideoCallManager){
        this.manager=manager
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: VideoCallListModel) {
        // This drops any unpicked items. The new LinkedList keeps later polls from changing
        // t.itemList.
        this.manager.videoList = LinkedList(t.itemList)
    }

    override fun onError(e: Throwable) {

    }


}
