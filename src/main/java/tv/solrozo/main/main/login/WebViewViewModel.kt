package tv.solrozo.main.main.login

import tv.solrozo.base.BaseViewModel

/**
 * View model typed by the url-carrying WebViewArguments.
 */
class WebViewViewModel : BaseViewModel<WebViewArguments>()
