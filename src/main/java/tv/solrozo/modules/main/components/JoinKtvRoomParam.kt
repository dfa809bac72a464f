/*
 * Serializable model carrying two integers, room_id and code.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class JoinKtvRoomParam (
    val room_id: Int,
    val code: Int
): BaseModel()
