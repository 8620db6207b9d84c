/*
 * Attached to the thumbnail of a playable cell; on click, it passes its captured video to the
 * owning VideoAdapter's callback.
 */
package lover.heart.date.sweet.sweetdate.view.adapter

import android.view.View
import lover.heart.date.sweet.sweetdate.model.Video

internal class VideoCoverClickListener(
        private val owner: VideoAdapter,
        private val video: Video
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.callback.onVideoClick(video)
    }

}
