package tv.solrozo.base.screen

/**
 * Login flow that the app installs in BaseApplication.loginManager; the base layer asks it before
 * actions and screens that need an account.
 */
interface LoginManager {
    fun isLoggedIn(): Boolean

    /** Runs the login flow; onFinished tells whether the user is logged in afterwards. */
    fun login(onFinished: (isChanged: Boolean) -> Unit)

    fun bindPhone(canBack: Boolean = true, onFinished: (bound: Boolean) -> Unit)

    fun logout()

    /** Reports true at once when logged in, otherwise runs the login flow first. */
    fun checkLoginState(onFinished: (isLoggedIn: Boolean) -> Unit) {
        if (isLoggedIn()) {
            onFinished(true)
        } else {
            login(onFinished)
        }
    }
}
