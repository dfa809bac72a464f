/*
 * Carries the scene id, video URL and two gender flags for the face material preview screen.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class FaceMaterialPreviewArguments(
    val sceneId: Int,
    val url: String,
    val isMan: Boolean,
    val isFemale: Boolean
) : BaseArguments()
