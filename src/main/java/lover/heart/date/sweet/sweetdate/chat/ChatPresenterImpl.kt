/*
 * Keeps the chat's message list and passes actions between the ChatView and the network. Each new
 * message is added to data first and then passed to the view. Sent text is also posted to the
 * author identified by authorId, together with the device id from BuildInfo.
 */
package lover.heart.date.sweet.sweetdate.chat

import java.util.ArrayList
import lover.heart.date.sweet.sweetdate.model.ChatMsgItem
import lover.heart.date.sweet.sweetdate.net.ApiManager
import lover.heart.date.sweet.sweetdate.utils.BuildInfo

class ChatPresenterImpl(repository: ChatRepository, view: ChatView, authorId: String) : ChatPresenter {

    private val repository: ChatRepository
    private val view: ChatView
    private val authorId: String

    override val data = ArrayList<ChatMsgItem>()
    init {
        this.repository = repository
        this.view = view
        // Wires itself into the view during construction, so creating the presenter connects both
        // sides.
        view.presenter = this
        this.authorId = authorId
    }


    override fun sendText(text: CharSequence) {
        val item = ChatMsgItem(text.toString(), "default", 1, 1, "")
        data.add(item)
        view.appendMessage(item)
        // Posted after the local update, so the message is already on screen before the request
        // goes out.
        ApiManager.chatToAuthor(authorId, text.toString(), BuildInfo.instance.getUdid())
    }

    override fun appendMessage(msg: ChatMsgItem) {
        this.data.add(msg)
        view.appendMessage(msg)

    }

    override fun pickImage() {
        view.pickImage()
    }

}
