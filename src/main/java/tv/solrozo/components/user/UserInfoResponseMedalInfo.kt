/*
 * Serializable model of one medal entry, where fields with defaults may be left out of the input.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * `is_have` is the only mutable field, so ownership can change after decoding.
 */
@Serializable
class UserInfoResponseMedalInfo(
    val id: Int,
    val type: Int,
    val name: String,
    val desc: String = "",
    val medal_url: String,
    val obtain_medal_url: String = "",
    var is_have: Boolean = false,
    val scheme: String? = null,
    val delay_duration: Long? = null,
    val is_svip: Boolean = false,
) : BaseModel()
