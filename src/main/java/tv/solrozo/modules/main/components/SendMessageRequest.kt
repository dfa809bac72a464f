/*
 * Builds an account request to the solrozo/sendMessage path on apiBaseUrl, whose body carries the
 * receiver id, the content and a message_type that is always 1.
 */
package tv.solrozo.modules.main.components

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class SendMessageRequest(receiveId: Int, content: String) :
    BaseAccountRequest(
        baseUrl = apiBaseUrl,
        path = "solrozo/sendMessage",

        body = SendMessageRequestBody(
            receive_id = receiveId,
            official_content = content,
            message_type = 1
        )
    ) {

}
