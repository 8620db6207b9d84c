/*
 * Contract the author screen relies on: load an author's page and videos, play a video, show an ad
 * and hold the current Girl.
 */
package lover.heart.date.sweet.sweetdate.author

import android.content.Context
import lover.heart.date.sweet.sweetdate.Tag2
import lover.heart.date.sweet.sweetdate.model.Girl
import lover.heart.date.sweet.sweetdate.model.Video

interface AuthorPresenter : Tag2 {
    fun loadPage(authorId: Int)
    fun refreshVideos()
    fun playVideo(video: Video)
    fun showAd(context: Context, authorId: Int)
    var girl: Girl?

}
