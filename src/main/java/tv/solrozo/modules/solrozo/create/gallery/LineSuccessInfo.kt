/*
 * Serializable model carrying a list of track items, built on BaseModel.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LineSuccessInfo(val tracks: List<TrackItem>): BaseModel()
