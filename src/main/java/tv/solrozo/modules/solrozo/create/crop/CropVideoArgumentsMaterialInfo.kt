/*
 * Serializable BaseModel carrying two integer indexes, segmentIndex and fileIndex, for crop-video
 * arguments.
 */
package tv.solrozo.modules.solrozo.create.crop

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CropVideoArgumentsMaterialInfo(
    val segmentIndex: Int,
    val fileIndex: Int
): BaseModel()
