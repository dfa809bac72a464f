/*
 * Serializable overlay segment pairing a mutable list of files with an optional template.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * files has no default, so decoding requires it.
 */
@Serializable
class MVConfigOverlaySegment(val files: MutableList<MVConfigOverlaySegmentFile>, val template: MVConfigTemplate?) : BaseModel()
