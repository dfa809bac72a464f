/*
 * Serializable paging query holding a start offset and an optional seq cursor.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
internal class VideoListRequestQueries(val start: Int, val seq: String?) : BaseModel()
