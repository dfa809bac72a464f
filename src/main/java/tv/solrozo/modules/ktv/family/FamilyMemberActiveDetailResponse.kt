/*
 * Deserializable response holding key-value entries, which default to empty when absent, and a
 * rule_list of strings that has no default and so must be present.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyMemberActiveDetailResponse (
    val list:List<FamilyMemberActiveDetailKeyValueModel> = emptyList(),
    val rule_list: List<String>
):BaseModel()
