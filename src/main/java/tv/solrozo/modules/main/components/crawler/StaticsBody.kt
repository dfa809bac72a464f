/*
 * Serializable body that pairs an integer type and share_work_id with optional StaticsData.
 */
package tv.solrozo.modules.main.components.crawler

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class StaticsBody(
    val type: Int,
    val share_work_id: Int,
    val data: StaticsData?):BaseModel()
