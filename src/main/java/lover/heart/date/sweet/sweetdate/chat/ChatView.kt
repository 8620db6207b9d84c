/*
 * The view contract the chat presenter drives to pick images and show messages.
 */
package lover.heart.date.sweet.sweetdate.chat

import lover.heart.date.sweet.sweetdate.Consumer2
import lover.heart.date.sweet.sweetdate.model.ChatMsgItem

interface ChatView :
    Consumer2<ChatPresenter> {
    fun pickImage()
    fun appendMessage(msg: ChatMsgItem)



}
