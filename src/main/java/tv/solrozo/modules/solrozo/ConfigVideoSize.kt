/*
 * Holds three ConfigSize values as one kotlinx-serializable BaseModel.
 */
package tv.solrozo.modules.solrozo

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ConfigVideoSize(
    val size_h: ConfigSize,
    val size_s: ConfigSize,
    val size_v: ConfigSize
) : BaseModel()
