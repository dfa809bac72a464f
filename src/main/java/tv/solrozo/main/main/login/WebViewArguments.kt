package tv.solrozo.main.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments

/**
 * Marked serializable so the url can travel as screen arguments.
 */
@Serializable
class WebViewArguments(
    val url: String
) : BaseArguments()
