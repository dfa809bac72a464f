/*
 * Serializable request body pairing an apply_id with a boolean is_agree decision.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyApplyApproveRequestBody(
    val apply_id: Int,
    val is_agree: Boolean,
) : BaseModel()
