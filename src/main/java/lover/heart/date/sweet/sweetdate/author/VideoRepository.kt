/*
 * Starts paged video requests for an author and keeps what they fetch. loadVideos wraps the
 * callback in a VideoListObserver, which appends each successful page to videos. The list
 * therefore grows across calls and nothing here clears it.
 */
package lover.heart.date.sweet.sweetdate.author

import java.util.ArrayList
import lover.heart.date.sweet.sweetdate.base.BaseRepository
import lover.heart.date.sweet.sweetdate.model.Video
import lover.heart.date.sweet.sweetdate.net.ApiManager

class VideoRepository : BaseRepository {
    private var loaded = false
    val videos = arrayListOf<Video>()


    fun loadVideos(page: Int, pageSize: Int, authorId: Int, callback: VideoRepositoryCallback) {
        val observer = VideoListObserver(this, callback)
        ApiManager.loadGirlsVideo(page, pageSize, authorId, observer)
    }

    fun markStale() {
        loaded = true
    }

    companion object {
        private var instance: VideoRepository? = null
        /**
         * Creates the shared instance on the first call and returns that same one afterwards,
         * unless setInstance has replaced it.
         */
        fun getInstance(): VideoRepository {
            val inst = instance ?: VideoRepository()
            instance = inst
            return inst
        }

        fun setInstance(instance: VideoRepository) {
            Companion.instance = instance
        }
    }

    interface VideoRepositoryCallback {
        fun onSuccess(videos: ArrayList<Video>)
        fun onFailure()
    }

}
