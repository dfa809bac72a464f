/*
 * Builds the About screen. It shows the application's version name and two buttons that push a web
 * view screen, one for the user agreement and one for the privacy agreement. Each URL comes from
 * ConfigManager's config.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.DefaultNoneArgumentsScreenFragment
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.main.databinding.MainMineAboutFragmentBinding
import tv.solrozo.main.main.login.WebViewArguments
import tv.solrozo.main.main.login.WebViewFragment

class AboutFragment : DefaultNoneArgumentsScreenFragment<AboutPresenter>() {

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("关于音画")

        val binding = MainMineAboutFragmentBinding.inflate(inflater, container, false)
        binding.versionTextView.text = BaseApplication.instance.versionName
        binding.agreementButton.setOnClickListener {
            // The URL is read inside the click lambda, so it is whatever ConfigManager.config
            // holds at click time, not at view creation.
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
        return binding.root
    }
}
