/*
 * Holds audio and video encoding settings as a serializable model, with a default for every field.
 */
package tv.solrozo.modules.solrozo

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * When deserializing, any field missing from the input takes the default given here.
 */
@Serializable
class EncodeParameters(
    val audio_bit_rate: Int = 128000,
    val audio_sample_rate: Int = 44100,
    val video_bit_rate: Int = 2000000,
    val thread: Int = 2,
    val profile: String = "veryfast",
    val bps_mode: String = "abr",
    val rc_min_rate: Int = 0,
    val rc_max_rate: Int = 0,
    val crf_value: Int = 23,
    val qp_value: Int = 24,
): BaseModel()
