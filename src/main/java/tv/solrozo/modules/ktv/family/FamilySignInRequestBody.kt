/*
 * Serializable request body with one integer field, serialized under the key family_id.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilySignInRequestBody(
    val family_id: Int
) : BaseModel()
