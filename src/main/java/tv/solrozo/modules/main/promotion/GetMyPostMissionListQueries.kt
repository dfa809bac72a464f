/*
 * Serializable paging query holding a start value and a limit that defaults to 20.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMyPostMissionListQueries(
    val start: Int,
    val limit: Int = 20,
) : BaseModel()
