/*
 * Serializable page of Video items, with a count and Girl details.
 */
package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

class VideoListModel(val count: Int, val itemList: List<Video>, val girlInfo: Girl) : Serializable
