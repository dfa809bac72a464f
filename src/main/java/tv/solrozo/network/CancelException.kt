/*
 * Network failure marking a cancelled request, carrying no message text.
 */
package tv.solrozo.network

class CancelException(request: HttpRequest) : NetworkException(
    null, null, request
)
