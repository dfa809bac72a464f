/*
 * Shows a full-screen login screen with WeChat login, phone login, and links to the user and
 * privacy agreements, whose URLs come from ConfigManager. The companion helper creates the
 * fragment through the router, pushes it with custom animations, and wraps the caller's callback
 * so that it reports AccountManager.loggedIn when the screen finishes. WeChat login only proceeds
 * once the accept button is selected, and the login work itself is handed to LoginPresenter.
 */
package tv.solrozo.main.main.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.base.router
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.main.R
import tv.solrozo.main.main.databinding.MainLoginFragmentBinding

class LoginFragment : NoneArgumentsScreenFragment<LoginViewModel, LoginPresenter>() {

    companion object {
        /**
         * The callback receives whether an account is logged in at the moment this screen
         * finishes, not whether this screen performed the login.
         */
        fun showLoginFragment(onFinished: ((isLoggedIn: Boolean) -> Unit)? = null) {
            // The !! throws if the router returns null for this class.
            val fragment = router.createFragment(LoginFragment::class.java)!!
            fragment.onFinished = {
                onFinished?.invoke(AccountManager.loggedIn)
            }
            // The safe call means nothing is pushed when the router has no navigator.
            router.navigator?.push(
                fragment,
                R.anim.main_login_navigation_enter,
                R.anim.main_login_navigation_exit,
                0,
                R.anim.main_login_navigation_pop_exit,
            )
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainLoginFragmentBinding.inflate(inflater, container, false)

        binding.wechatLoginButton.setOnClickListener {
            // The accept button's selected state is the consent flag; it flips only through the
            // toggle at the listener below.
            if (!binding.acceptButton.isSelected) {
                toast("请先同意用户协议和隐私政策")
                return@setOnClickListener
            }
            presenter.wechatLogin()
        }

        binding.phoneLoginButton.setOnClickListener {
            navigator.pushScreen(PhoneLoginSendCodeFragment::class.java)
        }

        binding.agreementButton.setOnClickListener {
            // The agreement and privacy pages are read from ConfigManager.config at click time, so
            // they follow the config current then.
            navigator.pushScreen(
                WebViewFragment::class.java,
                WebViewArguments(ConfigManager.config.agreement.user_agreement)
            )
        }

        binding.privacyButton.setOnClickListener {
            navigator.pushScreen(
                WebViewFragment::class.java,
                WebViewArguments(ConfigManager.config.agreement.privacy_agreement)
            )
        }

        // Each tap inverts the selected state, so an even number of taps leaves consent off.
        binding.acceptButton.setOnClickListener {
            binding.acceptButton.toggle()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val needLogin: Boolean
        get() = false

    override fun isFullScreenMode(): Boolean {
        return true
    }

    override fun isNavigationBarHidden(): Boolean {
        return true
    }

    /**
     * Set by showLoginFragment; runs after the base onFinish so that base finishing logic happens
     * first.
     */
    var onFinished: ((fragment: LoginFragment) -> Unit)? = null

    override fun onFinish() {
        super.onFinish()
        onFinished?.invoke(this)
    }
}
