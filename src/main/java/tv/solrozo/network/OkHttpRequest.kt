package tv.solrozo.network

import okhttp3.Request

/**
 * Subclasses supply a builder. Each conversion builds a new Request from a fresh builder.
 */
abstract class OkHttpRequest : OkHttpRequestConvertible {

    abstract fun createBuilder(): Request.Builder

    override fun asOkHttpRequest(): Request = createBuilder().build()

}
