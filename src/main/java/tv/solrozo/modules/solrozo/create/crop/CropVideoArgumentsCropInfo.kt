/*
 * Holds a serializable crop setting: start and end times, an Int rotation, an optional duration
 * and an optional pixel region.
 */
package tv.solrozo.modules.solrozo.create.crop

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CropVideoArgumentsCropInfo(
    var start: Double = 0.0,
    var end: Double = -1.0,
    var rotate: Int = 0,
    var duration: Double? = null,
    var rect: CropVideoArgumentsCropInfoRect? = null
) : BaseModel()
