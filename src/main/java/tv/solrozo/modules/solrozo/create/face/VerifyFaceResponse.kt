/*
 * Serializable face verification reply with VIP and SVIP flags, a residue amount and payment info.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VerifyFaceResponse(
    val is_svip: Boolean,
    val is_vip: Boolean,
    val residue_amount: Int,
    val pay: PayInfo,
) : BaseModel()
