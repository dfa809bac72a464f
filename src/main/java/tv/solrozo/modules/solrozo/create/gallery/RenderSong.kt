/*
 * Serializable song render result holding ids with empty or zero defaults, plus optional success,
 * failure and recording details.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RenderSong(
    val id: String = "",
    val audio_id: Int = 0,
    val success_info: SuccessInfo? = null,
    val fail_info: FailInfo? = null,
    val recording: RenderRecord? = null,
) : BaseModel()
