/*
 * Serializable query parameters for the message-list request, which fills user_id from its after
 * argument and limit with 50.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMessageListRequestQueries(
    val type: Int,
    val user_id: Int?,
    val limit: Int,
    val seq: String?
) : BaseModel()
