/*
 * Serializable result holding a path and a URL for both audio and krc; all four are required.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SuccessInfo(
    val audio_path: String,
    val audio_url: String,
    val krc_path: String,
    val krc_url: String
): BaseModel()
{
    companion object{
    }
}
