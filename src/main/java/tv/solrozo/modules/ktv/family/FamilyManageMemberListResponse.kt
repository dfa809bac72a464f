/*
 * Serializable member-list response; if the list field is missing, it decodes as an empty list
 * through its default.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyManageMemberListResponse(
    val list: List<FamilyManageMemberListModel> = listOf()
) : BaseModel()
