/*
 * Click handler for the message button on the author screen. It opens the chat fragment with the
 * current Girl and then logs a button click event.
 */
package lover.heart.date.sweet.sweetdate.author

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dating.videochat.R
import lover.heart.date.sweet.sweetdate.chat.ChatFragment
import lover.heart.date.sweet.sweetdate.utils.DebugLog
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import lover.heart.date.sweet.sweetdate.utils.log.LogKeys
import org.json.JSONObject

class MessageClickListener(private val fragment: AuthorFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without a girl there is no chat to open, so it only writes a debug log and returns.
        if (fragment.presenter.girl == null) {
            DebugLog.log("Load ad failed ,please try again")
            return
        }
        val bundle = Bundle()
        bundle.putSerializable(ChatFragment.getArgGirlKey(), fragment.presenter.girl)
        fragment.findNavController().navigate(R.id.chat_fragment, bundle)
        val path = JSONObject()
        // Logging runs after navigation has started. A failure while building or sending the event
        // is printed and does not undo the navigation.
        try {
            path.put(LogKeys.elementType(), "BUTTON")
            path.put(LogKeys.elementName(), "message")
            path.put(LogKeys.clickAction(), "REDIRECT")
            path.put("page_url", "detail")
            EventLogger.getInstance().logEvent(path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
