/*
 * Holds the result of a denoise query: URLs and paths for the noise and denoised tracks, their
 * volume ratios and volumes, and the voice alignment, reverb and noise-reduction settings.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * The kotlinx serializer uses the property names as written, mixing snake_case and camelCase, as
 * the serialized keys.
 */
@Serializable
class DenoiseQueryInfo(
    val noise_url: String,
    val noise_path: String,
    val denoise_url: String,
    val denoise_path: String,
    val noiseVolumeRatio: Double,          //背景音比例
    val denoiseVolumeRatio: Double,        //人声比例
    val accompaniment_volume: Int,         //伴奏音量
    val voice_volume: Int,                 //人声音量
    val voice_align: Int,                  //人声对齐
    val reverberation: Boolean,            //混响 是否开启
    val noise_denoise: Boolean             //背景音降噪处理
): BaseModel()
