/*
 * Serializable arguments for an H5 screen: a required URL and three display flags, each defaulting
 * to false.
 */
package tv.solrozo.components.ui.h5

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class H5Arguments(
    val url: String,
    val isNavigationBarHidden: Boolean = false,
    val shareHidden:Boolean=false,
    val isDark: Boolean = false
) : BaseArguments()
