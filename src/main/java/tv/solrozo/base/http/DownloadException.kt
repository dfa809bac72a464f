/*
 * Download failure with a status, default 0, and a message meant for display.
 */
package tv.solrozo.base.http

import tv.solrozo.base.utils.Displayable

class DownloadException(
    val status: Int = 0,
    message: String? = null,
    override val displayMessage: String? = null,
    val request: DownloadRequest,
    cause: Throwable? = null
) : Exception(message, cause), Displayable
