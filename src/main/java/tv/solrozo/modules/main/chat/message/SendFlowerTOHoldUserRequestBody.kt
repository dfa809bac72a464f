/*
 * Serializable body for that request, whose snake_case property names become the serialized field
 * names.
 */
package tv.solrozo.modules.main.chat.message

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SendFlowerTOHoldUserRequestBody(
    val user_id: Int,
    val type: Int,
    val hold_user_id: Int,
) : BaseModel() {

}
