/*
 * Serializable join-request body whose snake_case property names become the serialized keys.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyUserJoinRequestBody(
    val family_id: Int,
    val message: String,
) : BaseModel()
