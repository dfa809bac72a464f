package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 用以设置预览
 */
@Serializable
class ConfigPreview(
    /**
     * 对应视频尺寸
     */
    val size: ConfigVideoSize = ConfigVideoSize(
        ConfigSize(960, 540),
        ConfigSize(540, 540),
        ConfigSize(540, 960),
    ),
    /**
     * 视频解码参数
     */
    val decode_param: DecodeParameters = DecodeParameters(),
) : BaseModel()
