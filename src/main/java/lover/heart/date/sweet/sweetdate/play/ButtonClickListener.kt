/*
 * Opens the author page for the call item's girlInfo when the bound view is tapped; PlayFragment
 * attaches it to the click image.
 */
package lover.heart.date.sweet.sweetdate.play

import android.view.View
import lover.heart.date.sweet.sweetdate.model.VideoCallListItem

internal class ButtonClickListener(
    val item: VideoCallListItem,
    val _playFragment: PlayFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        PlayFragment.openAuthor(_playFragment, item.girlInfo)
    }
}
