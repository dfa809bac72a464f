/*
 * Throwable carrying an optional user-facing message via Displayable, wrapping an underlying
 * cause.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.base.utils.Displayable

class TemplateDownloadException(
    override val displayMessage: String? = null,
    cause: Throwable? = null,
): Throwable(cause), Displayable
