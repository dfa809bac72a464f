/*
 * Serializable request body holding a start position and a page limit that defaults to 20.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FaceWorkRequestBody(
    val start: Int,
    val limit: Int = 20,
) : BaseModel()
