/*
 * Serializable response whose member list falls back to empty when the field is missing.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyMemberListResponse(
    val list: List<FamilyMemberListModel> = listOf()
) : BaseModel()
