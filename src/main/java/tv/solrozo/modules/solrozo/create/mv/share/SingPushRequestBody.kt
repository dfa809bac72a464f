package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.BaseModel

/**
 * Property names serialize as keys exactly as written, so snake_case and camelCase names must keep
 * their current spelling.
 */
@kotlinx.serialization.Serializable
class SingPushRequestBody(

    //草稿 ID
    val draft_id: Int,

    //混合录制文件本地路径
    val path: String,

    //Logo文件
    val logo_path: String,

    //噪音文件
    val noise_path: String,

    //降噪文件
    val denoise_path: String,

    //LOGO位置
    val offset: Double,

    //单曲录制时长
    val record: Int,

    //单曲耳返：0不使用耳返，1使用耳返
    val earphone: Int,

    //噪音音量调整百分比
    val noiseVolumeRatio: Double,

    //降噪音量调整百分比
    val denoiseVolumeRatio: Double


) : BaseModel()
