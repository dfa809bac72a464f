/*
 * Serializable award payload that carries the number of coins granted.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TaskAward(val coin_amount: Int) : BaseModel()
