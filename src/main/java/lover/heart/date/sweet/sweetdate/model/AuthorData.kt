package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

/**
 * App-side only: the fetched page text paired with the author it belongs to.
 */
data class AuthorData(
    val data: String,
    val authorId: Int
) : Serializable
