package tv.solrozo.network

import okhttp3.Request

/**
 * Anything that can produce a ready-to-send OkHttp Request.
 */
interface OkHttpRequestConvertible {

    fun asOkHttpRequest(): Request

}
