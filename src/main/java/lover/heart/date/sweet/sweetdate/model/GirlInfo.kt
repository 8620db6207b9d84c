package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

/**
 * 女主信息
 */
data class GirlInfo(
        val activeTime: Int, // 最后活跃时间
        val authorId: Int, // 作者ID
        val avatar: String, // 头像
        val distance: Int, // 距离
        val locked: Boolean, // 是否被锁
        val nickname: String, // 昵称
        val status: String // 状态
) : Serializable
