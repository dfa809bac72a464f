/*
 * Serializable response whose only field is a list of FamilyActivityListItem entries.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyActivityListResponse(
    val list: List<FamilyActivityListItem>,
) : BaseModel()
