/*
 * Serializable settings whose every field has a default, so a decoded payload may omit any of
 * them: three frame sizes and encode and decode parameters.
 */
package tv.solrozo.modules.solrozo

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Default sizes are 16:9 wide, square and 9:16 tall.
 */
@Serializable
class ConfigCreate(

    val size: ConfigVideoSize =
        ConfigVideoSize(
            ConfigSize(width = 1280, height = 720),
            ConfigSize(width = 720, height = 720),
            ConfigSize(width = 720, height = 1280)
        ),

    val encode_param: EncodeParameters = EncodeParameters(),

    val decode_param: DecodeParameters = DecodeParameters()

): BaseModel()
