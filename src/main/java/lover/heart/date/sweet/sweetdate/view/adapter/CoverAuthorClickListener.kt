/*
 * On click, reports the author id of the owning VideoAdapter's girl, which is read at click time
 * rather than when the listener was built.
 */
package lover.heart.date.sweet.sweetdate.view.adapter

import android.view.View

internal class CoverAuthorClickListener(private val owner: VideoAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.callback.onAuthorClick(owner.girl.authorId)
    }

}
