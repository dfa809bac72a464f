/*
 * Network failure for an HTTP response, keeping its status code, zero by default.
 */
package tv.solrozo.network

class HttpException(
    val status: Int = 0,
    message: String? = null,
    displayMessage: String? = null,
    request: HttpRequest,
    cause: Throwable? = null
) :
    NetworkException(message, displayMessage, request, cause) {
}
