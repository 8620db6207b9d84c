/*
 * Pauses the call-screen player when its back button is tapped, keeping the call screen open.
 */
package lover.heart.date.sweet.sweetdate.play

import android.view.View
import lover.heart.date.sweet.sweetdate.R
import lover.heart.date.sweet.sweetdate.view.NoLoadVideo

internal class CallBackClickListener(
        val task: CallPlayTask) : View.OnClickListener {

    override fun onClick(view: View?) {
    // Requires the fragment view to exist, since the non-null assertion throws otherwise.
    val player = task.fragment.view?.findViewById<NoLoadVideo>(R.id.player)!!
        player.onVideoPause()
    }

}
