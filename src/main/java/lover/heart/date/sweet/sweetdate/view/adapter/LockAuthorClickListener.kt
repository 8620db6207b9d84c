/*
 * Used on the lock button of a blurred video; on click, it sends the girl's current author id to
 * the owning VideoAdapter's callback.
 */
package lover.heart.date.sweet.sweetdate.view.adapter

import android.view.View

internal class LockAuthorClickListener(private val owner: VideoAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.callback.onAuthorClick(owner.girl.authorId)
    }

}
