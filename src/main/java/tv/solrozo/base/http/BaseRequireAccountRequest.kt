/*
 * Request type that refuses to build unless someone is logged in, then adds the account token like
 * its parent.
 */
package tv.solrozo.base.http

import java.net.MalformedURLException
import okhttp3.Request
import tv.solrozo.base.BaseModel
import tv.solrozo.base.NeedLoginException
import tv.solrozo.base.account.AccountManager

open class BaseRequireAccountRequest constructor(
    baseUrl: String,
    path: String,
    pathParams: BaseModel? = null,
    queries: BaseModel? = null,
    body: BaseModel? = null,
    method: HTTPMethod?=null
) : BaseAccountRequest(baseUrl, path, pathParams, queries, body, method){

    override fun createBuilder(): Request.Builder {
        return if(AccountManager.isLoggedIn()){
            super.createBuilder()
        }else{
            // Thrown before any header is built, so the request never gets as far as the builder.
            throw NeedLoginException()
        }
    }
}
