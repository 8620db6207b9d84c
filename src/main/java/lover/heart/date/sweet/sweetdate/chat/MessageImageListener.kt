/*
 * Passes message taps from ChatMsgAdapter to the fragment, which opens the tapped message in
 * ChatImageActivity.
 */
package lover.heart.date.sweet.sweetdate.chat

import lover.heart.date.sweet.sweetdate.model.ChatMsgItem
import lover.heart.date.sweet.sweetdate.view.adapter.ChatMsgAdapter

class MessageImageListener(fragment: ChatFragment): ChatMsgAdapter.OnMsgClickListener {
    lateinit var fragment:ChatFragment
    override fun onMsgClick(msg: ChatMsgItem) {
        ChatFragment.onImageClicked(this.fragment,msg);

    }
    init {
        this.fragment=fragment
    }
}
