/*
 * Runtime exception carrying an optional user-facing message through Displayable.
 */
package tv.solrozo.modules.unity.components

import tv.solrozo.base.utils.Displayable

class ShareException constructor(override val displayMessage: String? = null) : RuntimeException(),
    Displayable
