/*
 * Serializable album segment that pairs a list of segment files with one template.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MVConfigAlbumSegment(
    val files: List<MVConfigSegmentFile>,
    val template: MVConfigTemplate
) : BaseModel()
