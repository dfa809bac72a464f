/*
 * Serializable render result: a string id, integer audio and user ids, and success and failure
 * details that may each be null.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RenderLineResp(
        val id: String,
        val audio_id: Int,
        val user_id: Int,
        val success_info: LineSuccessInfo?,
        val fail_info: FailInfo?
): BaseModel()
