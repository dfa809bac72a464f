/*
 * Carries whether a loading indicator shows and which text it displays.
 */
package tv.solrozo.base.screen

data class LoadingViewData(val isShowing: Boolean = false, val text: String = "")
