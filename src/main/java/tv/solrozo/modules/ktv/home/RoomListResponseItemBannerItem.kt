/*
 * Serializable banner entry pairing an image string with a scheme string.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RoomListResponseItemBannerItem(
    val image: String,
    val scheme: String
): BaseModel()
