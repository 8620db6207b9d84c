/*
 * Immutable serializable switch entry; data-class equality compares placements by list contents,
 * element by element.
 */
package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

data class FbAdSwitch(
    val adNum: Int,
    val app: String,
    val id: Int,
    val ifShow: Boolean,
    val placements: List<String>,
    val platform: String,
    val times: Int,
    val type: String
) : Serializable
