/*
 * Network failure that carries its request and an optional user-facing message.
 */
package tv.solrozo.network

import tv.solrozo.base.Displayable

/**
 * Open for subclassing; message and cause go straight to Throwable.
 */
open class NetworkException(
    message: String? = null,
    override val displayMessage: String? = null,
    val request: HttpRequest,
    cause: Throwable? = null,
) : Throwable(message, cause), Displayable
