/*
 * The presenter contract for the chat screen. It holds the message list and handles sending text,
 * adding messages and starting image selection.
 */
package lover.heart.date.sweet.sweetdate.chat

import java.util.ArrayList
import lover.heart.date.sweet.sweetdate.Tag2
import lover.heart.date.sweet.sweetdate.model.ChatMsgItem

interface ChatPresenter : Tag2 {
    val data: ArrayList<ChatMsgItem>
    fun sendText(text: CharSequence)

    fun appendMessage(msg:ChatMsgItem)
    fun pickImage()

}
