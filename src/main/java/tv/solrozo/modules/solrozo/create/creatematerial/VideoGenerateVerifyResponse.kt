/*
 * Pairs the free_left count with payment terms; absent keys decode to zero and a default pay
 * object.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VideoGenerateVerifyResponse(
    val free_left: Int = 0,
    val pay: VideoGenerateVerifyPayInfo = VideoGenerateVerifyPayInfo()
) : BaseModel()
