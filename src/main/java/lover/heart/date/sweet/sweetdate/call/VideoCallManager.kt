/*
 * Keeps a shared queue of video call items and hands them out one at a time to PickGirlCallback
 * users. requestPickGirl first checks that the user can afford a call. It then either takes the
 * head of the queue or, if the queue is empty, loads a new list whose observer calls
 * requestPickGirl again. Both picks and refusals come back through the callback, not as return
 * values.
 */
package lover.heart.date.sweet.sweetdate.call

import java.util.LinkedList
import lover.heart.date.sweet.sweetdate.di.ServiceProvider
import lover.heart.date.sweet.sweetdate.model.VideoCallListItem
import lover.heart.date.sweet.sweetdate.net.ApiManager
import lover.heart.date.sweet.sweetdate.utils.AppDataManager

class VideoCallManager : ServiceProvider {
    companion object {
        private var statusEnded: Int = 1
        private var statusReady: Int = 2

        private var instance: VideoCallManager? = null
        /**
         * Creates one instance on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance(): VideoCallManager {
            var inst = instance
            if (inst == null) {
                inst = VideoCallManager()
                instance = inst
            }

            return inst
        }

        /**
         * Callbacks compare the status passed to onStatusChanged against these values.
         */
        fun getStatusEnded(): Int {
            return statusEnded
        }

        fun getStatusReady(): Int {
            return statusReady
        }
    }

    var videoList = LinkedList<VideoCallListItem>()

    fun loadVideoList(param: LoadParam) {
        // The observer replaces videoList with the response instead of appending to it, then
        // serves a PickGirlRequest param.
        ApiManager.loadVideoCallList(0, 4, VideoCallListObserver(this, param))
    }

    fun requestPickGirl(pickGirl: PickGirlCallback) {
        // Affordability is checked on every attempt, including the retry after a reload, so it is
        // read again after the network round trip.
        if (AppDataManager.getInstance().canAfford(AppDataManager.videoCallKey())) {
            if (videoList.size > 0) {

                // poll removes the head, so each item is handed out once and in list order. It
                // cannot return null here because size was checked above.
                val o = videoList.poll()
                pickGirl.onGirlPicked(o)
            } else {
                // Refills the queue; the callback gets its pick once the list arrives
                loadVideoList(PickGirlRequest(this, pickGirl))
            }

        } else {
            // A refusal goes out as statusReady; this class never sends statusEnded.
            pickGirl.onStatusChanged(statusReady)
        }


    }


    /**
     * onGirlPicked receives an item already removed from the queue. onStatusChanged receives one
     * of the status values above.
     */
    interface PickGirlCallback {
        fun onGirlPicked(item: VideoCallListItem)
        fun onStatusChanged(status: Int)
    }


    interface LoadParam

}
