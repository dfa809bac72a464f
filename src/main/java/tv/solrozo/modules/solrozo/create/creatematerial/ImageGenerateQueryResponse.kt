/*
 * Serializable query result: an integer state, with success and failure details that default to
 * null when absent.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ImageGenerateQueryResponse(
    val state: Int,
    val success_info: ImageGenerateSuccessInfo? = null,
    val fail_info: ImageGenerateFailInfo? = null,
): BaseModel()
