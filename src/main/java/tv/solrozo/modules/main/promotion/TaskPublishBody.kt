/*
 * Serializable body pairing an integer bind_id with an integer fans_amount.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TaskPublishBody(val bind_id: Int, val fans_amount: Int) : BaseModel()
