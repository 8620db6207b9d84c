package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

/**
 * One queued author of the relay: the id and the page to fetch for it.
 */
data class AuthorDataItem(
    val authorId: Int,
    val link: String
) : Serializable
