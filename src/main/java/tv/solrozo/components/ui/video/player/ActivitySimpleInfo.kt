/*
 * Serializable activity record in which id and state are required, golden_index defaults to 0 and
 * the other optional fields default to null.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivitySimpleInfo(
    val activity_id: Int,
    val state: Int,
    val description: String? = null,
    val golden_index: Int? = 0,
    val ranking: Ranking? = null,
    val tag: String? = null,
) : BaseModel()
