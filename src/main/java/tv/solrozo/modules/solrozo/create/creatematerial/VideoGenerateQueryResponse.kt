/*
 * Serializable result of a video-generation query: an integer state, with success and failure
 * details defaulting to null when absent.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VideoGenerateQueryResponse(
    val state: Int,
    val success_info: VideoGenerateSuccessInfo? = null,
    val fail_info: VideoGenerateFailInfo? = null
) : BaseModel()
