/*
 * Serializable model pairing a weekly and an overall ranking detail for a user's honours.
 */
package tv.solrozo.modules.main.mine.personalcenter

import tv.solrozo.base.BaseModel

@kotlinx.serialization.Serializable
class UserHonourRankingInfo(
    val weekRanking: UserHonourRankingInfoDetail,
    val allRanking: UserHonourRankingInfoDetail,
) : BaseModel()
