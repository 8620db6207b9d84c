/*
 * Pauses the plain video player when its back button is tapped, instead of leaving the screen.
 */
package lover.heart.date.sweet.sweetdate.play

import android.view.View
import lover.heart.date.sweet.sweetdate.R
import lover.heart.date.sweet.sweetdate.view.SampleCoverVideo

internal class BackClickListener(
        val task: VideoPlayTask) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Requires the fragment view to exist, since the non-null assertion throws otherwise.
        val player = task.fragment.view
            ?.findViewById<SampleCoverVideo>(R.id.player_2)!!
        player.onVideoPause()
    }
}
