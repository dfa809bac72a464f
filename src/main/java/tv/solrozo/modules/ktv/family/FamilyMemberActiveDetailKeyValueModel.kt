/*
 * Serializable pairing of a text name with an integer value, keyed by property names.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyMemberActiveDetailKeyValueModel(
    val name: String, val value: Int
) : BaseModel()
