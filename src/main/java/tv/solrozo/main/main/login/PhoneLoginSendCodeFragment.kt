/*
 * Builds the phone-number entry screen. The get-code button checks the typed number and the
 * consent state, then requests a verification code. On success it pushes PhoneLoginFragment with
 * that number. Other buttons open the agreement and privacy URLs from ConfigManager in
 * WebViewFragment, toggle consent, or pop back for WeChat login.
 */
package tv.solrozo.main.main.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.DefaultNoneArgumentsScreenFragment
import tv.solrozo.base.EmptyModel
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.main.databinding.MainPhoneLoginSendCodeFragmentBinding
import tv.solrozo.network.NetworkManager

class PhoneLoginSendCodeFragment :
    DefaultNoneArgumentsScreenFragment<PhoneLoginSendCodePresenter>() {

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MainPhoneLoginSendCodeFragmentBinding.inflate(inflater, container, false)
        binding.getCodeButton.setOnClickListener {
            val phone = binding.photoEditText.text.toString()
            // Only an empty field is rejected here; any other text, including spaces, is sent
            // exactly as typed.
            if (phone.isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            // Consent is read from the accept button's selected state. While it is unset, no
            // request is made.
            if (!binding.acceptButton.isSelected) {
                toast("请先同意用户协议和隐私政策")
                return@setOnClickListener
            }
            showLoadingView()
            // The callback's UI work is posted through the activity. If no activity is attached by
            // then, none of it runs, and the loading view stays shown.
            NetworkManager.send(GetVerifyCodeRequest(phone, 1), EmptyModel::class) { result ->
                activity?.runOnUiThread {
                    hideLoadingView()
                    // If result.get() throws, navigation is skipped and the error is shown as a
                    // toast.
                    runCatching {
                        result.get()
                        navigator.pushScreen(
                            PhoneLoginFragment::class.java,
                            PhoneLoginArguments(phone)
                        )
                    }.onFailure { toast(it) }
                }
            }
        }
        // The URL is read from ConfigManager on each click, so it reflects the config current at
        // that moment.
        binding.agreementButton.setOnClickListener {
            navigator.pushScreen(
                WebViewFragment::class.java,
                WebViewArguments(
                    url = ConfigManager.config.agreement.user_agreement
                )
            )
        }
        binding.privacyButton.setOnClickListener {
            navigator.pushScreen(
                WebViewFragment::class.java,
                WebViewArguments(
                    url = ConfigManager.config.agreement.privacy_agreement
                )
            )
        }
        binding.acceptButton.setOnClickListener {
            binding.acceptButton.toggle()
        }
        binding.wechatLoginButton.setOnClickListener {
            navigator.pop()
        }
        return binding.root
    }

    /**
     * Overridden to false, so this screen does not require a logged-in user.
     */
    override val needLogin: Boolean
        get() = false
}
