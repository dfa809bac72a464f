/*
 * Account request to user/getqiniuKey under the API base URL, sending index and key as its query
 * parameters.
 */
package tv.solrozo.components.network

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class GetTokenRequest constructor(
        index: Int,
        key: String,
) : BaseAccountRequest(
        getApiBaseUrl(),
        "user/getqiniuKey",
        queries = GetTokenRequestQueries(index, key),
)
