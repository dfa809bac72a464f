package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 用以设置创作
 */
@Serializable
class ConfigCreate(
    /**
     * 对应视频尺寸
     */
    val size: ConfigVideoSize = ConfigVideoSize(
        ConfigSize(1280, 720),
        ConfigSize(720, 720),
        ConfigSize(720, 1280),
    ),
    /**
     * 编码器参数
     */
    val encode_param: EncodeParameters = EncodeParameters(),
    /**
     * 解码器参数
     */
    val decode_param: DecodeParameters = DecodeParameters(),
) : BaseModel()
