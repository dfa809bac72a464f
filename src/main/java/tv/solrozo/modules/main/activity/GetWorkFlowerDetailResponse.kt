/*
 * Kotlinx-serializable response carrying a list of WorkFlowerInfo entries and a seq string.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetWorkFlowerDetailResponse(
    val list: List<WorkFlowerInfo>,
    val seq: String
) : BaseModel()
