/*
 * Account request to the solrozo/deleteUserMessage path on the API base URL, sending the message
 * type's value as its body.
 */
package tv.solrozo.modules.main.components

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class DeleteUserMessageRequest(
    messageType: MessageType
) : BaseAccountRequest(
    baseUrl = apiBaseUrl,
    path = "solrozo/deleteUserMessage",
    body = DeleteUserMessageRequestBody(type = messageType.value)
)
