package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

/**
 * The app the config points users to: its bundle id and the text shown for it.
 */
data class RedirectModel(
    val bundleId: String,
    val description: String
) : Serializable
