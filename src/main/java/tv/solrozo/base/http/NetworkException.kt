/*
 * Base of the network errors here: an Exception carrying the failed HttpRequest and a Displayable
 * message.
 */
package tv.solrozo.base.http

import tv.solrozo.base.utils.Displayable

open class NetworkException(
    message: String? = null,
    override val displayMessage: String? = null,
    val request: HttpRequest,
    cause: Throwable? = null
) : Exception(message, cause),
    Displayable
