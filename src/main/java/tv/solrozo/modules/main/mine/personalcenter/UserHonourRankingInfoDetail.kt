/*
 * Serializable ranking entry holding a title and a number, both kept as strings.
 */
package tv.solrozo.modules.main.mine.personalcenter

import tv.solrozo.base.BaseModel

@kotlinx.serialization.Serializable
class UserHonourRankingInfoDetail(
    val title: String,
    val number: String,
) : BaseModel()
