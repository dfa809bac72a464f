/*
 * Serializable model of one scene, holding its integer id, duration as a double, logo URL and
 * integer face type.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FaceScene(
    val scene_id: Int,
    val duration: Double,
    val logo_url: String,
    val face_type: Int,
) : BaseModel()
