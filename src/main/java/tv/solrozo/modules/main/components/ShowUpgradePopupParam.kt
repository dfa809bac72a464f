/*
 * Serializable parameters for a medal upgrade popup; desc, obtain_medal_url, is_have, scheme and
 * delay_duration have defaults, and only is_have is mutable.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ShowUpgradePopupParam(
    val id: Int,
    val type: Int,
    val name: String,
    val desc: String = "",
    val medal_url: String,
    val obtain_medal_url: String = "",
    var is_have: Boolean = false,
    val scheme: String? = null,
    val delay_duration: Long? = null
) : BaseModel()
