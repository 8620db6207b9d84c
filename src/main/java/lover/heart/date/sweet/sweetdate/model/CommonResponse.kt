package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

/**
 * Envelope of the POST replies: code 0 means success, msg is the server's text.
 */
data class CommonResponse(
    val code: Int,
    val msg: String
) : Serializable
