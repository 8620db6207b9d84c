/*
 * Bundles a list of AuthorDataItem with an Int code and message.
 */
package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

data class AuthorMsgListModel(
    val data: List<AuthorDataItem>,
    val code: Int,
    val msg: String
) : Serializable
