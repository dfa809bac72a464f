/*
 * Serializable room owner record carrying a numeric id, name and icon.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RoomOwnerInfo(
    val id: Int,
    val name: String,
    val icon: String
): BaseModel()
