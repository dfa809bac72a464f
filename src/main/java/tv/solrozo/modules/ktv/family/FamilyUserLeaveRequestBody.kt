/*
 * Serializable request body holding only the integer family_id field.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyUserLeaveRequestBody(
    val family_id: Int
) : BaseModel()
