/*
 * Serializable model with an amount, an expiring amount and a list of rule text lines.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FlowerInfoModel(
    val amount: Int,
    val expireAmount: Int,
    val rule: List<String>,
) : BaseModel()
