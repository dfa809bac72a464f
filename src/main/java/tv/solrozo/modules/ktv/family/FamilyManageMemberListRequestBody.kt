/*
 * Serializable request for one page of a family's members; the keyword defaults to null.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyManageMemberListRequestBody(
    val family_id: Int,
    val page: Int,
    val keyword: String? = null
) : BaseModel()
