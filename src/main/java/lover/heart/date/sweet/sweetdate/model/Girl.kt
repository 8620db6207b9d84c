/*
 * Serializable profile record where only locked can change after construction, which also changes
 * its equals and hashCode results.
 */
package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

data class Girl(
    val activeTime: Int,
    val authorId: Int,
    val avatar: String,
    val distance: Int,
    var locked: Boolean,
    val nickname: String,
    val status: String
) : Serializable
