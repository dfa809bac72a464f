/*
 * Deserialized activity response; a missing open_ranking_button decodes as an empty string, not
 * null.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetActivityResponse(
    val join_amount: Int,
    val open_ranking_button: String? = "",
    val list: List<ActivityInfo>
) : BaseModel()
