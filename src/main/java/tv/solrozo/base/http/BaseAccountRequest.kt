/*
 * Extends the shared request headers with the current account's token, when there is one.
 */
package tv.solrozo.base.http

import java.net.MalformedURLException
import okhttp3.Request
import tv.solrozo.base.BaseModel
import tv.solrozo.base.account.AccountManager

open class BaseAccountRequest constructor(
    baseUrl: String,
    path: String,
    pathParams: BaseModel? = null,
    queries: BaseModel? = null,
    body: BaseModel? = null,
    method: HTTPMethod?=null
) : BaseRequest(baseUrl, path, pathParams, queries, body, method) {
    override fun createBuilder(): Request.Builder {
        val builder = super.createBuilder()
        val token = AccountManager.currentAccount?.token
        // Without a token the request is still built, just with no Authorization header; the token
        // is sent as the header value unchanged.
        if (token != null) {
            builder.addHeader("Authorization", token)
        }
        return builder
    }
}
