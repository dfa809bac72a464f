/*
 * Serializable request body pairing an audio id with a tag id.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RewriteTipRequestBody(
    val audio_id:Int,
    val tag_id:Int,
): BaseModel()
