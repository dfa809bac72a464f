/*
 * Serializable settings like the create ones but with decode parameters only.
 */
package tv.solrozo.modules.solrozo

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Each default side is three quarters of the create default, for example 960 = 1280 × 0.75.
 */
@Serializable
class ConfigPreview(

    val size: ConfigVideoSize =
        ConfigVideoSize(
            ConfigSize(width = 960, height = 540),
            ConfigSize(width = 540, height = 540),
            ConfigSize(width = 540, height = 960)
        ),

    val decode_param: DecodeParameters = DecodeParameters()

): BaseModel()
