package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

/**
 * 视频通话列表的项
 */
data class VideoCallListItem(
        val cover: String, // 封面图片
        val delayTime: Int, // 延迟时间
        val duration: Int, // 持续时间
        val girlInfo: Girl, // 美女
        val height: Int, // 高度
        val playUrl: String, // 播放地址
        val videoId: Int, // 视频ID
        val width: Int // 宽度
) : Serializable
