/*
 * Shows the WeChat login screen and only starts WeChat login once the privacy agreement is
 * accepted. The privacy checkbox state lives in the view model's privacyChecked LiveData, and an
 * observer copies it into the button's selected flag. The login button reads that flag: if it is
 * off, a popup asks for consent, and its OK button sets the flag and starts login. Login runs
 * through LoginUtils with a loading dialog. Its callback updates the UI only while the activity is
 * still alive, but reports success either way.
 */
package tv.solrozo.modules.main.login

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.gyf.immersionbar.ImmersionBar
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.social.WXApiManager
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainWechatLoginFragmentBinding
import tv.solrozo.modules.main.setting.SettingFragment

class WeChatLoginActivity : BaseVMActivity<WeChatLoginViewModel, MainWechatLoginFragmentBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXApiManager.registerApp(this)
        // Back press closes the screen with the same exit animation as the top bar's close icon.
        onBackPressedDispatcher.addCallback {
            finish()
            overridePendingTransition(0, R.anim.main_login_navigation_pop_exit)
        }
    }

    override fun initListeners() {
        // 设置沉浸式状态栏
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        val activity = this
        binding.logoImageView.setRoundCorners(DisplayUtils.dpToPx(BaseApplication.getInstance(), 8f).toFloat())
        // 设置隐私协议
        binding.privacyTextView.text = LoginScreenUtils.createPrivacySpannableString(this)
        binding.privacyTextView.movementMethod = LinkMovementMethod.getInstance()
        // 设置同意隐私协议按钮的点击事件
        binding.privacyButton.setOnClickListener {
            // A null value counts as false, so the first tap sets true; the observer from
            // initViews then updates the button.
            viewModel.privacyChecked.value = !(viewModel.privacyChecked.value ?: false)
        }
        // 设置关闭按钮的点击事件
        binding.topBar.setLeftIconOnClickListener {
            activity.finish()
            activity.overridePendingTransition(0, R.anim.main_login_navigation_pop_exit)
        }
        // 设置右上角的设置按钮的点击事件
        binding.topBar.addRightText("设置") {
            PageNavigator.startScreen(SettingFragment::class.java)
        }.setTitleColor(ContextCompat.getColor(this, tv.solrozo.base.R.color.base_text_medium_gray))
        // 设置微信登录按钮的点击事件
        binding.wechatLoginButton.setOnClickListener {
            // The check uses the button's selected flag, not the view model; the observer keeps
            // the two in step.
            if (!binding.privacyButton.isSelected) {
                showPrivacyPopup()
            } else {
                wechatLogin()
            }
        }
        // 设置手机号登录的点击事件
        binding.phoneLoginButton.setOnClickListener {
            startActivity(Intent(activity, PhoneLoginActivity::class.java))
        }
        // Applies a value the view model already holds right away; if it is null, the button keeps
        // its current state.
        val checked = viewModel.privacyChecked.value
        if (checked != null) {
            setPrivacyChecked(checked)
        }
    }

    override fun initViews() {
        val activity = this
        // 隐私协议勾选状态变化的监听
        viewModel.privacyChecked.observe(this) {
            activity.setPrivacyChecked(it)
        }
    }

    override fun initData() {
    }

    fun wechatLogin() {
        // The callback's argument is null on success; otherwise it is passed to the error toast as
        // the failure.
        LoginUtils.wechatLogin(::showLoadingDialog) {
            // Dismissing the dialog and showing the error must happen on the UI thread, and both
            // are skipped once the activity is destroyed.
            runOnUiThreadSafely {
                this@WeChatLoginActivity.dismissLoadingDialog()
                if (it != null) {
                    ToastUtils.showError(this@WeChatLoginActivity, it)
                }
            }
            // The login has happened even if this screen is gone, so the caller is still told.
            if (it == null) {
                LoginScreenUtils.notifyLoginResult()
            }
        }
    }

    private fun setPrivacyChecked(checked: Boolean) {
        binding.privacyButton.isSelected = checked
    }

    fun runOnUiThreadSafely(runnable: Runnable) {
        runOnUiThread {
            // DESTROYED ranks below CREATED, so a callback that arrives after onDestroy is dropped
            // instead of touching released views.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                runnable.run()
            }
        }
    }

    fun showPrivacyPopup() {
        val popup = PrivacyPopupView(this)
        popup.okButton?.setOnClickListener {
            // 当用户点击同意按钮时，设置隐私协议勾选状态并开始微信登录
            viewModel.privacyChecked.postValue(true)
            popup.dismiss()
            wechatLogin()
        }
        popup.show()
    }

}
