/*
 * Serializable response model that carries a list of FaceWork entries in a field named list.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.face.FaceWork

@Serializable
class SubtitleWorkResponse(
    val list: List<FaceWork>,
) : BaseModel()
