/*
 * Serializable model with a read-only residue_amount and a mutable reward_flower_amount.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RewordAdInfo(val residue_amount: Int, var reward_flower_amount: Int): BaseModel()
