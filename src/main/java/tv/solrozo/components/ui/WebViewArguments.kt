/*
 * Serializable screen arguments that carry one URL for the web view screen.
 */
package tv.solrozo.components.ui

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class WebViewArguments(
    val url: String
) : BaseArguments()
