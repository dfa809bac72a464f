/*
 * Anything that can turn itself into an OkHttp Request implements this.
 */
package tv.solrozo.base.http

import okhttp3.Request

interface OkHttpRequestConvertible {

    fun toRequest(): Request

}
