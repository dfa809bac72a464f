/*
 * Carries decode settings as one kotlinx-serializable BaseModel: four device-name strings and an
 * integer capability limit.
 */
package tv.solrozo.modules.solrozo

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Each parameter has a default, so decoding accepts input that leaves any field out.
 */
@Serializable
class DecodeParameters(
    val decode_device: String = "cpu",
    val background_video_decode_device: String = "cpu",
    val foreground_video_decode_device: String = "cpu",
    val user_video_decode_device: String = "cpu",
    val max_gpu_decode_capability: Int = 921600
) : BaseModel()
