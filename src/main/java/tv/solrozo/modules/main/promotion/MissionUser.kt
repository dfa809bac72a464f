/*
 * Serializable entry of one user in a mission; the screenshot URL may be null.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MissionUser(
    val id: Int,
    val avatar_url: String,
    val nickname: String,
    val state: Int,
    val screenshot_url: String?,
    val create_time: Long
) : BaseModel()
