/*
 * Serializable wrapper for family list entries; a missing list decodes as an empty list.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyListResponse(val list: List<FamilyListModel> = listOf()) : BaseModel()
