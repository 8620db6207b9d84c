/*
 * Attached to the play button of a playable cell; on click, it passes its captured video to the
 * VideoAdapter's onVideoClick callback.
 */
package lover.heart.date.sweet.sweetdate.view.adapter

import android.view.View
import lover.heart.date.sweet.sweetdate.model.Video

internal class VideoPlayClickListener(
        private val owner: VideoAdapter,
        private val video: Video
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.callback.onVideoClick(video)
    }

}
