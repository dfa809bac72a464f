/*
 * Serializable request body carrying a work type value and a work id.
 */
package tv.solrozo.modules.main.mine.selectwork

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivityRecommendWorksRequestBody(
    val type: Int,
    val work_id: Int,
) : BaseModel()
