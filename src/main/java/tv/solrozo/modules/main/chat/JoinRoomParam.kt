/*
 * Serializable model pairing a room_id with a code value.
 */
package tv.solrozo.modules.main.chat

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class JoinRoomParam(val room_id: Int, val code: Int) : BaseModel()
