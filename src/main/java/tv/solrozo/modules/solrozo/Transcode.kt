/*
 * Transcode settings: video size, encoder parameters and photo size, each with a default used when
 * absent from decoded data.
 */
package tv.solrozo.modules.solrozo

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class Transcode(
    /** 视频转码尺寸 (默认360) */
    val size: Int = 360,
    val encode_param: EncodeParameters = EncodeParameters(),
    val photo_size: Int = 1080,
) : BaseModel()
