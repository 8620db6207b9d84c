/*
 * Opens the author page for the call item's girlInfo when the avatar icon is tapped.
 */
package lover.heart.date.sweet.sweetdate.play

import android.view.View
import lover.heart.date.sweet.sweetdate.model.VideoCallListItem

internal class IconClickListener(
    val item: VideoCallListItem,
    val _playFragment: PlayFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        PlayFragment.openAuthor(_playFragment, item.girlInfo)
    }

}
