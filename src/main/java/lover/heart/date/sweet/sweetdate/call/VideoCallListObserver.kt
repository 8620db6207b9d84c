/*
 * Receives the video call list response and stores it as the manager's queue. Only onNext acts.
 * Completion, subscription and errors are ignored, so a failed load leaves the queue as it was and
 * leaves any waiting callback uncalled.
 */
package lover.heart.date.sweet.sweetdate.call

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.LinkedList
import lover.heart.date.sweet.sweetdate.model.VideoCallListModel

class VideoCallListObserver : Observer<VideoCallListModel>{
    val manager: VideoCallManager
    val param: VideoCallManager.LoadParam

    internal constructor(manager: VideoCallManager, param: VideoCallManager.LoadParam){
        this.manager=manager
        this.param=param
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: VideoCallListModel) {
        // Replaces the whole queue and drops any items left from before.
        this.manager.videoList = LinkedList(t.itemList)
        // A tap that found the queue empty gets its pick once the list has arrived.
        if (param is PickGirlRequest && this.manager.videoList.size > 0) param.manager.requestPickGirl(param.callback)
    }

    override fun onError(e: Throwable) {

    }


}
