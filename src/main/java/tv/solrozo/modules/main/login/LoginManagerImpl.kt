/*
 * Implements LoginManager as a singleton that hands work to the login and phone-binding screens.
 * login opens the WeChat login screen. When that login reports true and the app is in night mode,
 * a phone-binding check runs before the caller is told.
 */
package tv.solrozo.modules.main.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.screen.LoginManager

object LoginManagerImpl: LoginManager {
    override fun isLoggedIn(): Boolean {
        return AccountManager.isLoggedIn()
    }

    override fun bindPhone(canBack: Boolean, onFinished: (bound: Boolean) -> Unit) {
        // Each call creates a fresh MainScope, so BindScreenUtils.open starts on the main
        // dispatcher.
        MainScope().launch {
            BindScreenUtils.open(canBack, onFinished)
        }
    }

    override fun login(onFinished: (isChanged: Boolean) -> Unit) {
        MainScope().launch {
            LoginScreenUtils.startWeChatLogin {
                if (it && BaseApplication.instance.isNightMode()) {
                    MainScope().launch {
                        withContext(Dispatchers.IO) {
                            // This runs on Dispatchers.IO, so the check can block without stalling
                            // the UI thread.
                            if (!tv.solrozo.components.account.AccountManager.checkPhoneBound(2)) {
                                // The binding screen opens with canBack false. onFinished is
                                // forwarded only when binding reports true, and is not called at
                                // all otherwise.
                                bindPhone(false) { bound ->
                                    if (bound) {
                                        MainScope().launch {
                                            onFinished(it)
                                        }
                                    }
                                }
                            } else {
                                // Switches back to the main thread so onFinished runs there, as it
                                // does on the other paths.
                                withContext(Dispatchers.Main) {
                                    onFinished(it)
                                }
                            }
                        }
                    }
                } else {
                    onFinished(it)
                }
            }
        }
    }

    override fun logout() {
        // Fires and clears whatever login callback is still pending, passing the current logged-in
        // state.
        LoginScreenUtils.notifyLoginResult()
    }
}
