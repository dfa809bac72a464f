/*
 * Serializable parameters for joining a room; code defaults to 0 when omitted.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
internal class JoinRoomParam(val room_id: Int, val room_type: Int, val code: Int = 0) :
    BaseModel()
