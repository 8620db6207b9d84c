package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

/**
 * 一个标签
 */
data class Tag(
        val id: Int, // 分类id
        val name: String, // 服务端使用的分类名称
        val showName: String // 用户显示使用的分类名称
) : Serializable
