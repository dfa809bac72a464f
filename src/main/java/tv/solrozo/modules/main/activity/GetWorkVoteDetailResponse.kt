/*
 * Kotlinx-serializable response carrying a list of WorkVoteInfo entries and a seq string.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetWorkVoteDetailResponse(
    val list: List<WorkVoteInfo>,
    val seq: String
) : BaseModel()
