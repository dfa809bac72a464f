/*
 * A NetworkException that also carries the HTTP status, which stays 0 when none is given.
 */
package tv.solrozo.base.http

class HttpException(
    val status: Int = 0,
    message: String? = null,
    displayMessage: String? = null,
    request: HttpRequest,
    cause: Throwable? = null
) : NetworkException(
    message = message,
    displayMessage = displayMessage,
    request = request,
    cause = cause
)
