/*
 * Serializable scene entry keyed by an Int id; path and user_scene default to null, so decoding
 * accepts input without them.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetScoreRequestScene(
    val id: Int,
    val path: String? = null,
    val user_scene: GetScoreRequestSceneUserScene? = null,
) : BaseModel()
