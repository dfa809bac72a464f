/*
 * Requests the message list at solrozo/message/list with type.value, after as user_id, seq, and a
 * fixed page limit of 50.
 */
package tv.solrozo.modules.main.components

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class GetMessageListRequest(type: MessageType, after: Int?, seq: String?) : BaseAccountRequest(
    apiBaseUrl,
    "solrozo/message/list",
    null,
    GetMessageListRequestQueries(type.value, after, 50, seq)
)
