/*
 * Serializable user scene data: Double duration, Int width, height and type, plus a nullable path
 * with no default value.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetScoreRequestSceneUserScene(
    val duration: Double, val width: Int, val height: Int, val type: Int, val path: String?
) : BaseModel()
