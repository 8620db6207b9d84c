package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

/**
 * 视频通话列表的模型
 */
data class VideoCallListModel(
        val count: Int, // 总数量
        val itemList: List<VideoCallListItem> // 列表
) : Serializable
