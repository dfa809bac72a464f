/*
 * Subclasses supply a builder, and toRequest builds a new Request from it on each call.
 */
package tv.solrozo.base.http

import okhttp3.Request

abstract class OkHttpRequest : OkHttpRequestConvertible {

    abstract fun createBuilder(): Request.Builder

    override fun toRequest(): Request = createBuilder().build()

}
