/*
 * Builds an OkHttp Request.Builder from a base host plus optional parts held as BaseModel objects,
 * each turned into JSON first. createBuilder appends the path to the host URL after filling {name}
 * placeholders, adds query parameters, picks the method and body, then sets headers and a single
 * Cookie header of name=value pairs joined by "; ". JSON nulls are skipped throughout, and nested
 * objects or arrays are sent as their JSON text.
 */
package tv.solrozo.base.http

import kotlinx.serialization.json.JsonElement
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod
import tv.solrozo.base.BaseModel
import java.net.URL

/**
 * Every part except host is optional; host must be an absolute URL that java.net.URL accepts, or
 * createBuilder throws.
 */
open class HttpRequest(
    val host: String,
    val path: String? = null,
    val method: HTTPMethod? = null,
    val pathParams: BaseModel? = null,
    val queryParams: BaseModel? = null,
    val body: BaseModel? = null,
    val bodyEncoder: (((BaseModel, MediaType?) -> RequestBody))? = null,
    val headers: BaseModel? = null,
    val cookies: BaseModel? = null,
    val mediaType: MediaType? = null
) : OkHttpRequest() {

    override fun createBuilder(): Request.Builder {

        val requestBuilder = Request.Builder()

        // 创建 url
        val urlBuilder = HttpUrl.Builder()
        URL(host).also {
            urlBuilder.scheme(it.protocol)
            urlBuilder.host(it.host)
            // URL.port is -1 when the host string names no port, so the scheme's default port is
            // kept.
            val port = it.port
            if (port > 0) {
                urlBuilder.port(port)
            }
            // The host's own path comes first, so a host that ends in a path prefix keeps that
            // prefix in front of every request path.
            urlBuilder.addPathSegments(it.path.removePrefix("/"))
        }
        path?.let { path ->
            var urlPath = path
            val pathParams = pathParams?.toJsonObject()
            // Example: path "user/{id}" with id 42 gives "user/42"; a JSON null fills in the
            // literal text null, and a placeholder with no matching key stays as it is.
            pathParams?.forEach { (key, value) ->
                urlPath = urlPath.replace("{$key}", value.toPlainString() ?: value.toString())
            }
            // addPathSegments splits on '/' and percent-encodes each segment, so a substituted
            // value that contains '/' becomes extra segments.
            urlBuilder.addPathSegments(urlPath)
        }
        queryParams?.toJsonObject()?.forEach { key, value ->
            urlBuilder.addQueryParam(key, value)
        }
        val url = urlBuilder.build()
        requestBuilder.url(url)

        // 创建 body
        val methodStr = method?.name ?: if (body != null) "POST" else "GET"
        // With no explicit method, a body means POST and no body means GET; the encoder defaults
        // to BodyEncodeType.JSON.
        val requestBody = body?.let {
            val bodyEncode = bodyEncoder ?: BodyEncodeType.JSON
            bodyEncode.invoke(it, mediaType)
        }
            .let { requestBody ->
                if (HttpMethod.requiresRequestBody(methodStr) && requestBody == null) {
                    "".toRequestBody()
                } else {
                    requestBody
                }
            }
        // Request.Builder.method throws for a method that requires a body but gets none, which is
        // why the step above substitutes an empty body.
        requestBuilder.method(methodStr, requestBody)

        // 创建 headers
        headers?.toJsonObject()?.forEach { key, value ->
            requestBuilder.addHeaderParam(key, value)
        }

        // 创建 cookies
        cookies?.toJsonObject()?.mapNotNull { (key, value) -> value.toPlainString()?.let { "$key=$it" } }
            ?.takeIf { it.isNotEmpty() }?.let { requestBuilder.addHeader("Cookie", it.joinToString("; ")) }

        return requestBuilder
    }

    /** 添加 queryParam 参数 */
    private fun HttpUrl.Builder.addQueryParam(key: String, value: JsonElement) {
        // A JSON null drops the parameter entirely instead of sending an empty value.
        val value = value.toPlainString() ?: return
        addQueryParameter(key, value)
    }

    /** 添加 header 参数 */
    private fun Request.Builder.addHeaderParam(key: String, value: JsonElement) {
        val value = value.toPlainString() ?: return
        // header() replaces any earlier value under the same name.
        header(key, value)
    }
}
