/*
 * Mutable serializable chat entry whose equals and hashCode cover all five constructor fields.
 */
package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

data class ChatMsgItem(var msg: String, var icon: String, var host: Int, var type: Int, var img: String) :
    Serializable {
    companion object {
        var DEFAULT_ICON = "default"
            private set
    }
}
