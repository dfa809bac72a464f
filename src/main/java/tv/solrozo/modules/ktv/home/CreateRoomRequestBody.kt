/*
 * Serializable room-creation body whose field names, including snake_case room_type, become the
 * serialized keys.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CreateRoomRequestBody(
    val scene: String,
    val room_type: Int
) : BaseModel()
