/*
 * Serializable wrapper holding the top-level song tags, each possibly carrying nested children.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GallerySongTagListResponse(
	val list: List<GallerySongTag>
	) : BaseModel()
