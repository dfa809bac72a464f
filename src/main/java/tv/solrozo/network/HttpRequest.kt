/*
 * Builds an OkHttp request from a base host and models describing the path, queries, body, headers
 * and cookies, each turned into JSON and flattened to strings. The host's own path comes first,
 * then the request path with {key} placeholders filled in, then the query pairs. The method
 * defaults to POST when there is a body and GET otherwise. The body is JSON-encoded unless another
 * encoder is given.
 */
package tv.solrozo.network

import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod
import tv.solrozo.base.BaseModel
import java.net.URL

open class HttpRequest(
    private val host: String,
    private val path: String? = null,
    private val method: HTTPMethod? = null,
    private val pathParameters: BaseModel? = null, // path
    private val queries: BaseModel? = null, // queries
    private val body: BaseModel? = null, // body
    private val bodyEncoder: ((BaseModel, MediaType?) -> RequestBody)? = null,
    private val headers: BaseModel? = null,
    private val cookies: BaseModel? = null,
    private val contentType: MediaType? = null
) : OkHttpRequest() {
    /**
     * Exposes the unencoded body model to callers.
     */
    fun getBody(): BaseModel? {
        return this.body
    }

    override fun createBuilder(): Request.Builder {
        var builder = Request.Builder()
        val urlBuilder = HttpUrl.Builder()
        // The host must be a full URL with a scheme, or java.net.URL throws here.
        val url = URL(host)

        urlBuilder.scheme(url.protocol)
        urlBuilder.host(url.host)

        // URL reports -1 when no port is written, which leaves the scheme's default port.
        if (url.port > 0) {
            urlBuilder.port(url.port)
        }

        // The host's own path is kept ahead of the request path, without its leading slash.
        urlBuilder.addPathSegments(url.path.removePrefix("/"))

        path?.let { path ->
            var pathString = path.toString()
            // Each {key} placeholder is replaced by the value's content string. For example, {id} with
            // id = 5 becomes 5.
            pathParameters?.let { pathParameters ->
                pathParameters.toJsonObject().let { pathParameters ->
                    pathParameters.forEach { (key, value) ->
                        pathString = pathString.replace("{${key}}", value.getContentString() ?: value.toString())
                    }
                }
            }
            urlBuilder.addPathSegments(pathString)
        }

        // Fields for which getContentString gives null are skipped rather than sent empty.
        queries?.let { queries ->
            queries.toJsonObject().forEach { (key, value) ->
                value.getContentString()?.let { valueString ->
                    urlBuilder.addQueryParameter(key, valueString)
                }
            }
        }

        builder = builder.url(urlBuilder.build())

        var bodyInstance: RequestBody? = null
        (method?.name ?: if (body != null) "POST" else "GET").let {
            // The body is encoded first, so the check below knows whether one exists.
            if (body != null) {
                bodyInstance = (bodyEncoder ?: BodyEncodeType.JSON).invoke(
                    body,
                    contentType
                )
            }
            it
        }.let {
            // Methods such as POST or PUT must carry a body, so fall back to an empty one
            if (HttpMethod.requiresRequestBody(it) && bodyInstance == null) {
                bodyInstance = "".toRequestBody()
            }

            bodyInstance
        }.let {
            bodyInstance = it

            // OkHttp throws if a body is given with GET or HEAD, so without a method a body is
            // sent as POST.
            builder = builder.method(method?.name ?: if (body != null) "POST" else "GET", bodyInstance)
        }

        // header replaces any earlier value of the same name, so each key yields one header.
        headers?.let { headers ->
            headers.toJsonObject().forEach { (key, value) ->
                value.getContentString()?.let { value ->
                    builder.header(key, value)
                }
            }
        }

        cookies?.let { cookies ->
            val cookieParts = mutableListOf<String>()
            cookies.toJsonObject().forEach { (key, value) ->
                value.getContentString()?.let { value ->
                    cookieParts.add("${key}=${value}")
                }
            }
            // Usable cookies are joined into a single header, so a=1 and b=2 give "a=1; b=2"; with
            // none usable, no header is added.
            if (cookieParts.isNotEmpty()) {
                builder.addHeader("Cookie", cookieParts.joinToString("; "))
            }
        }

        return builder
    }
}
