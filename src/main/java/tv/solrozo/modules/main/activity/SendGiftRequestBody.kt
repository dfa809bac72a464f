/*
 * Serializable request body naming an activity, a work, a gift and an amount.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SendGiftRequestBody(
    val activity_id: Int,
    val work_id: Int,
    val gift_id: Int,
    val amount: Int,
): BaseModel()
