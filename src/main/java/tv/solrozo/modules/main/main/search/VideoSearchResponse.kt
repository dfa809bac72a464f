/*
 * Serializable search result that holds a list of work info entries and an optional seq, which is
 * null when absent.
 */
package tv.solrozo.modules.main.main.search

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.main.components.work.GetWorkInfoResponse

@Serializable
class VideoSearchResponse(
    val list: List<GetWorkInfoResponse>,
    val seq: String? = null
) : BaseModel()
