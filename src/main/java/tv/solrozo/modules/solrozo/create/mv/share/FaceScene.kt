/*
 * Serializable scene record: scene_id and logo_path may be null, while duration and face_type must
 * be present.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FaceScene(
    val scene_id: Int?,
    val duration: Double,
    val logo_path: String?,
    val face_type: Int
) : BaseModel()
