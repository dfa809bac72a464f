/*
 * Serializable pairing of one segment file with a double alpha value.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MVConfigOverlaySegmentFile(
    val file: MVConfigSegmentFile,
    val alpha: Double,
) : BaseModel()
