/*
 * Serializable request body that pairs a family id with a page number; both are required.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyMemberListRequestBody (
    val family_id:Int,
    val page:Int,
):BaseModel()
