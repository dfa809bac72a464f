/*
 * Holds a user profile decoded by kotlinx.serialization, whose property names match the snake_case
 * payload keys; signature may be absent and then defaults to null.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserInfoResponse(
    val id: Int,
    val user_image: String,
    val user_name: String,
    val sex: Int,
    val region_id: String,
    val signature: String? = null,
    val attention_sum: Int,
    val fans_sum: Int,
    var attention_status: Int,
    val like_amount_sum: Int,
    val visit_sum: Int

) : BaseModel()
