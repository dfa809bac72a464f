/*
 * Serializable bundle of audio and video encoding settings; every field has a default, so callers
 * set only the values they want to change.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * The video_bit_rate default of 2 * 1000 * 1000 works out to 2,000,000.
 */
@Serializable
class EncodeParameters(
    val audio_bit_rate: Int = 128000,
    val audio_sample_rate: Int = 44100,
    val video_bit_rate: Int = 2 * 1000 * 1000,
    val thread: Int = 2,
    val profile: String = "veryfast",
    val bps_mode: String = "abr",
    val rc_min_rate: Int = 0,
    val rc_max_rate: Int = 0,
    val crf_value: Int = 23,
    val qp_value: Int = 24
) : BaseModel()
