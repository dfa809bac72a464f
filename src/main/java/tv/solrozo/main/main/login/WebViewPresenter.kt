/*
 * Presenter that pairs WebViewArguments with WebViewViewModel and has no behavior of its own.
 */
package tv.solrozo.main.main.login

import tv.solrozo.base.BasePresenter

class WebViewPresenter : BasePresenter<WebViewArguments, WebViewViewModel>()
