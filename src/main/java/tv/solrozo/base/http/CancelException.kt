/*
 * Network error with no message or cause, carrying only the request.
 */
package tv.solrozo.base.http

class CancelException(
    request: HttpRequest
) : NetworkException(null, null, request)
