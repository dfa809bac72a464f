/*
 * Sends an AutoFillAllRequestBody to the autofill-all path under the app API base URL as an
 * account request.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class AutoFillAllRequest(
    body: AutoFillAllRequestBody
) : BaseAccountRequest(getAppApiBaseUrl(), "solrozo/mv/create/autofill/all", body = body)
