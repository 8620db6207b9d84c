/*
 * Serializable holder pairing a count with a list of Girl items.
 */
package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

/**
 * Nothing ties count to itemList size; both come as given.
 */
data class GirlList(
        val count: Int, // 总条数
        val itemList: List<Girl> // 女主列表
) : Serializable
