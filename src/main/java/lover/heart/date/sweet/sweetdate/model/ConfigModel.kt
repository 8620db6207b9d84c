/*
 * Pairs one ConfigData with an Int code and message string.
 */
package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

data class ConfigModel(
    val data: ConfigData,
    val code: Int,
    val msg: String
) : Serializable
