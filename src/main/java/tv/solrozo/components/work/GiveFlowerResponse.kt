/*
 * Serializable result carrying the work's flower amount and a coin value.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GiveFlowerResponse(
    val workFlowerAmount: Int,
    val coin: Int
): BaseModel()
