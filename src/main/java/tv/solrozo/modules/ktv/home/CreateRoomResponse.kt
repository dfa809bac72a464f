/*
 * Serializable response model holding one integer id field, built on BaseModel.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CreateRoomResponse(
    val id: Int
): BaseModel()
