/*
 * Serializable room-list query whose nullable seq has the same name and type as RoomListResponse's
 * seq field.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RoomListRequestQueries(
    val seq: String?,
    val count: Int
) : BaseModel()
