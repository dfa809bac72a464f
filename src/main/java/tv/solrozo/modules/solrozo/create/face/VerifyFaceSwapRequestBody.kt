/*
 * Serializable request body that carries a single integer scene_id.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VerifyFaceSwapRequestBody(
    val scene_id: Int
) : BaseModel()
