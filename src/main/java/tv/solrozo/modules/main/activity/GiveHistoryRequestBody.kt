/*
 * Serializable request body naming an activity, a work and the giving user by id.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GiveHistoryRequestBody(val activity_id: Int, val work_id: Int, val give_user_id: Int) : BaseModel()
