/*
 * Builds the about screen from the running package name, BaseApplication and ConfigManager. The
 * package name picks the title and, for the album app, the logo. The name and version labels are
 * filled from BaseApplication. Both agreement buttons push a web view screen with a link from the
 * base config, and the close icon finishes this screen through its navigator.
 */
package tv.solrozo.modules.main.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.DefaultNoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.AppId
import tv.solrozo.components.R
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.WebViewArguments
import tv.solrozo.components.ui.WebViewFragment
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.main.databinding.MainMineAboutFragmentBinding

class AboutFragment : DefaultNoneArgumentsScreenFragment<AboutPresenter>() {
    override fun isNavigationBarHidden(): Boolean =
        true

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Compared with AppId values; any package that matches neither the main id nor the album
        // id gets the generic title.
        title = when (requireContext().packageName) {
            AppId.MainSolrozo.value -> {
                "关于音画大师"
            }
            AppId.MainAlbum.value -> {
                "关于音画相册"
            }
            else -> {
                "关于音画"
            }
        }
        
        val binding = MainMineAboutFragmentBinding.inflate(inflater, container, false)
        navigationBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        navigationBar.setLeftIconOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }
        binding.logoImageView.setRoundCornersDp(12f, BaseApplication.instance)
        // The name label shows appId and the version label shows flavor, both taken from the
        // application instance.
        binding.nameTextView.text = BaseApplication.instance.appId
        binding.versionTextView.text = BaseApplication.instance.flavor
        binding.agreementButton.setOnClickListener {
            // The link is read from ConfigManager when the button is tapped, not when the view is
            // built, so a config loaded after this point is still used.
            PageNavigator.startScreenIn(navigator, WebViewFragment::class.java, WebViewArguments(ConfigManager.baseConfig.agreement.user_agreement))
        }
        binding.privacyButton.setOnClickListener {
            PageNavigator.startScreenIn(navigator, WebViewFragment::class.java, WebViewArguments(ConfigManager.baseConfig.agreement.privacy_agreement))
        }

        // Only the album app swaps the logo; every other package keeps the image the binding was
        // inflated with.
        when (requireContext().packageName) {
            AppId.MainAlbum.value -> {
                binding.logoImageView.setImageResource(tv.solrozo.modules.main.R.drawable.main_album_about_logo)
            }
            else -> {}
        }

        return binding.root
    }
}
