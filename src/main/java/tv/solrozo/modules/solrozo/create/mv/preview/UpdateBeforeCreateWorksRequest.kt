/*
 * Account request that sends the given body to the draft updateBeforeCreateWorks path under
 * apiBaseUrl.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class UpdateBeforeCreateWorksRequest(
    body: UpdateBeforeCreateWorksRequestBody,
) : BaseAccountRequest(
    apiBaseUrl,
    "solrozo/draft/updateBeforeCreateWorks",
    body = body,
)
