/*
 * Serializable recognition submit body: audio URL, duration, and title and author defaulting to
 * null.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RecognitionAudioSubmitRequestBody(
    val url: String,
    val duration: Int,
    val title: String? = null,
    val author: String? = null
) : BaseModel()
