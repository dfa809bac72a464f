/*
 * Binds BasePresenter to WebViewArguments and WebViewViewModel, adding no members of its own.
 */
package tv.solrozo.components.ui;

import tv.solrozo.base.screen.BasePresenter;

public final class WebViewPresenter extends BasePresenter<WebViewArguments, WebViewViewModel> {
}
