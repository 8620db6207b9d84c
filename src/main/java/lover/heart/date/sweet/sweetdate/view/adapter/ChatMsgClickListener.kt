/*
 * Forwards a click to the owning ChatMsgAdapter's listener, passing the single message captured
 * when this listener was built.
 */
package lover.heart.date.sweet.sweetdate.view.adapter

import android.view.View
import lover.heart.date.sweet.sweetdate.model.ChatMsgItem

internal class ChatMsgClickListener(
        private val owner: ChatMsgAdapter,
        private val msg: ChatMsgItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener.onMsgClick(msg)
    }

}
