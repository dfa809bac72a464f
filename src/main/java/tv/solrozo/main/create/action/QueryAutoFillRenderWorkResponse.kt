/*
 * Serializable reply carrying a required status, plus an optional rate and VideoItem that default
 * to null when absent.
 */
package tv.solrozo.main.create.action

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.VideoItem

@Serializable
class QueryAutoFillRenderWorkResponse(val rate: Int? = null, val status: Int, val data: VideoItem? = null) : BaseModel() {

}
