/*
 * Request to the sendFlowerToHoldUser path under apiBaseUrl. Its body is built from the
 * constructor arguments, with type sent as its value.
 */
package tv.solrozo.modules.main.chat.message

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class SendFlowerTOHoldUserRequest(
    val userId: Int,
    val type: SendFlowerType,
    val holdUserId: Int,
) : BaseAccountRequest(
    apiBaseUrl,
    "solrozo/user/sendFlowerToHoldUser",
    body = SendFlowerTOHoldUserRequestBody(userId, type.value, holdUserId)
) {

}
