/*
 * Serializable model of ranking positions and amounts for integral, flower, diamond and poll; any
 * field missing from input defaults to zero.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class Ranking(
    val integral_ranking: Int = 0,
    val flower_ranking: Int = 0,
    val diamond_ranking: Int = 0,
    val poll_ranking: Int = 0,
    val flower_amount: Int = 0,
    var diamond_amount: Int = 0,
    var poll_amount: Int = 0,
    val integral_amount: Int = 0,
) : BaseModel()
