/*
 * Account request to the sendFlowerToHoldUser path, with its body built from the constructor
 * arguments.
 */
package tv.solrozo.modules.main.mine

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * type is sent as its Int value.
 */
class SendFlowerTOHoldUserRequest(
    val userId: Int,
    val type: SendFlowerType,
    val holdUserId: Int
):BaseAccountRequest(getApiBaseUrl(),
    "solrozo/user/sendFlowerToHoldUser",
    body = SendFlowerTOHoldUserRequestBody(userId,type.value, holdUserId)){}
