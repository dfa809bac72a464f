/*
 * Serializable response holding a list of RankInfo entries, extending BaseModel.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetYearRankResponse(val list: List<RankInfo>): BaseModel()
