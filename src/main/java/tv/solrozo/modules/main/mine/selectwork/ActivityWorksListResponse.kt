/*
 * Serializable response that carries a list of activity works and an integer count, built on
 * BaseModel.
 */
package tv.solrozo.modules.main.mine.selectwork

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivityWorksListResponse(val list: List<ActivityWorkModel>, val count: Int) : BaseModel() {
}
