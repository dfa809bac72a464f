/*
 * Serializable model holding a text string and an integer flower amount.
 */
package tv.solrozo.components.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GiveFlowerParam(
    val text: String,
    val flowerAmount: Int
) : BaseModel()
