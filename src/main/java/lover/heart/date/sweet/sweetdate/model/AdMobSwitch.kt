package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

/**
 * Same shape as FbAdSwitch, for the Google placements.
 */
data class AdMobSwitch(
    val adNum: Int,
    val app: String,
    val id: Int,
    val ifShow: Boolean,
    val placements: List<String>,
    val platform: String,
    val times: Int,
    val type: String
) : Serializable
