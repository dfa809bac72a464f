/*
 * Runs the phone login screen, where the privacy agreement must be accepted before a verification
 * code is sent or WeChat login starts. The accepted state lives in viewModel.privacyChecked, and
 * an observer copies it into the privacy button's selected flag, which the click handlers read. A
 * true loginResult from the view model opens the verification screen with the typed phone number.
 * WeChat login goes through LoginUtils and signals success via LoginScreenUtils.
 */
package tv.solrozo.modules.main.login

import android.content.Intent
import android.text.method.LinkMovementMethod
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.screen.requireValue
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.main.databinding.MainPhoneLoginFragmentBinding

class PhoneLoginActivity : BaseVMActivity<PhoneLoginViewModel, MainPhoneLoginFragmentBinding>() {

    override fun initData() {

    }

    override fun initViews() {
        viewModel.privacyChecked.observe(this) { checked ->
            binding.privacyButton.isSelected = checked
        }
        viewModel.loginResult.observe(this) { success ->
            if (success) {
                navigateToVerify()
                // Resets the flag so the retained true value does not reopen the verification
                // screen when LiveData redelivers it to the observer, such as after returning to
                // this screen.
                viewModel.loginResult.postValue(false)
            }
        }
    }

    override fun initListeners() {
        binding.let {
            it.phoneEditText.setRoundCornersDp(10f, this)
            it.privacyTextView.text = LoginScreenUtils.createPrivacySpannableString(this)
            it.privacyTextView.movementMethod = LinkMovementMethod.getInstance()
            it.privacyButton.setOnClickListener { toggleAgreePrivacyAgreement() }
            it.topBar.setLeftIconOnClickListener { onBackPressed() }
            it.sendVerifyCodeButton.setOnClickListener {
                if (!binding.privacyButton.isSelected) {
                    showPrivacyPopup(false)
                } else {
                    viewModel.login(binding.phoneEditText.text.toString())
                }
            }
            it.wechatLoginButton.setOnClickListener {
                if (!binding.privacyButton.isSelected) {
                    showPrivacyPopup(true)
                } else {
                    startWechatLogin()
                }
            }
        }
        // Sets the button right away from the current value instead of waiting for the observer.
        setPrivacyChecked(viewModel.privacyChecked.requireValue())
    }

    private fun setPrivacyChecked(value: Boolean) {
        binding.privacyButton.isSelected = value
    }

    /** 点击勾选协议图标 */
    private fun toggleAgreePrivacyAgreement() {
        viewModel.privacyChecked.setValue(!viewModel.privacyChecked.requireValue())
    }

    fun showPrivacyPopup(useWechatLogin: Boolean) {
        val popupView = PrivacyPopupView(this)
        popupView.okButton?.setOnClickListener {
            // The value is posted asynchronously, so the button updates later, but the login below
            // proceeds immediately without checking it again.
            viewModel.privacyChecked.postValue(true)
            popupView.dismiss()
            if (useWechatLogin) {
                startWechatLogin()
                return@setOnClickListener
            }
            val phone = binding.phoneEditText.text.toString()
            // Here an empty number skips the request, whereas the send button passes the text
            // through unchecked.
            if (phone.isNotEmpty()) {
                viewModel.login(phone)
            }
        }
        popupView.show()
    }

    fun startWechatLogin() {
        // showLoadingDialog runs only once WeChat returns an auth result, yet dismissLoadingDialog
        // runs for every outcome, including the not-installed error.
        LoginUtils.wechatLogin(::showLoadingDialog) { e ->
            dismissLoadingDialog()
            if (e != null) {
                ToastUtils.showError(this@PhoneLoginActivity, e)
            } else {
                LoginScreenUtils.notifyLoginResult()
            }
        }
    }

    fun navigateToVerify() {
        val fragmentArgs = PhoneLoginVerifyArguments(binding.phoneEditText.text.toString())
        val intent = Intent(this, PhoneLoginVerifyActivity::class.java)
        // The arguments travel as one JSON string under this key, which the verification screen
        // must read back.
        intent.putExtra("FRAGMENT_JSON_PARAM_KEY", fragmentArgs.toJsonString())
        startActivity(intent)
    }
}
