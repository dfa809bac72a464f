/*
 * Serializable holder for like, comment, play, share and collect counts; a count missing from
 * input stays null.
 */
package tv.solrozo.modules.main.components.crawler

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class StaticsData(
    val like_amount: Int? = null,
    val comment_amount: Int? = null,
    val play_amount: Int? = null,
    val share_amount: Int? = null,
    val collect_amount: Int? = null
) : BaseModel() {
}
