/*
 * Account request to the autofill renderer query endpoint on apiBaseUrl, sending the given draftId
 * as its query parameters.
 */
package tv.solrozo.main.create.action

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class QueryAutoFillRenderWorkRequest(draftId: Int)
    : BaseAccountRequest(
    apiBaseUrl, "solrozo/autofill/renderer/query",
    queries = AutoFillRenderWorkResponse(draftId)
)
