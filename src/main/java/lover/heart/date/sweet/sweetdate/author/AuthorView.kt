/*
 * Callbacks through which results reach the author screen. The presenter is handed in through the
 * inherited accept.
 */
package lover.heart.date.sweet.sweetdate.author

import lover.heart.date.sweet.sweetdate.Consumer2
import lover.heart.date.sweet.sweetdate.model.Girl
import lover.heart.date.sweet.sweetdate.model.Video

interface AuthorView : Consumer2<AuthorPresenter> {

    fun showGirl(girl: Girl)

    fun showVideo(video: Video)

    fun showVideos(videos: ArrayList<Video>)

    fun onDataEmpty()

    fun dismissLoading()
}
