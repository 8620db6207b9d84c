package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

/**
 * 视频作者
 */
data class Author(
    val id: Int, // 作者ID
    val nickname: String, // 昵称
    val username: String, // 用户名
    val avatar: String // 头像
) : Serializable
