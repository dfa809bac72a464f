/*
 * Serializable request body that carries the family id as family_id.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyDetailRequestBody(val family_id: Int) : BaseModel()
