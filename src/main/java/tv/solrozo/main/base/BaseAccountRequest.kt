package tv.solrozo.main.base

import okhttp3.Request
import tv.solrozo.base.BaseModel
import tv.solrozo.network.BaseRequest
import tv.solrozo.network.HTTPMethod

/**
 * Takes BaseRequest's builder and adds the held account's token as the Authorization header; with
 * no account logged in, the request is built without that header.
 */
open class BaseAccountRequest(path: String, pathParameters: BaseModel? = null, queries: BaseModel? = null, body: BaseModel? = null, method: HTTPMethod? = null) : BaseRequest(path, pathParameters, queries, body, method) {

    override fun createBuilder(): Request.Builder {
        return super.createBuilder().apply {
            AccountManager.account?.token?.let {
                addHeader("Authorization", it)
            }
        }
    }

}
