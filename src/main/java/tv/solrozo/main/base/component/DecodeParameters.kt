package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 视频解码参数
 */
@Serializable
class DecodeParameters(
    val decode_device: String = "cpu",
    val background_video_decode_device: String = "cpu",
    val foreground_video_decode_device: String = "cpu",
    val user_video_decode_device: String = "cpu",
    val max_gpu_decode_capability: Int = 921600
) : BaseModel()
