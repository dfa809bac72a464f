/*
 * Serializable request payload with family_id and a page number.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyApplyListRequestBody(
    val family_id: Int,
    val page: Int,
) : BaseModel()
