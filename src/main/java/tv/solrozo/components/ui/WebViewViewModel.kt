/*
 * View model typed to WebViewArguments. It adds no state or behavior of its own.
 */
package tv.solrozo.components.ui

import tv.solrozo.base.screen.BaseViewModel

class WebViewViewModel : BaseViewModel<WebViewArguments>()
