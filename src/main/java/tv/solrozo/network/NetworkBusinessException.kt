/*
 * Network failure carrying a server-side result code, optionally with the response JSON.
 */
package tv.solrozo.network

import kotlinx.serialization.json.JsonObject

class NetworkBusinessException(
    val code: Int,
    message: String? = null,
    displayMessage: String? = null,
    val jsonData: JsonObject? = null,
    request: HttpRequest,
    cause: Throwable? = null
) :
    NetworkException(message, displayMessage, request, cause) {
}
