/*
 * Screen that takes a phone number and a verification code, asks the view model to send a code or
 * bind the phone, and closes itself once the view model reports a successful bind. initViews
 * parses the screen arguments from a JSON intent extra and stores them on the view model.
 * initListeners and the back callback later read canBack from those arguments. The view model's
 * countdown drives the send button's state and label.
 */
package tv.solrozo.modules.main.login

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import tv.solrozo.base.BaseModel
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainBindPhoneFragmentBinding

/**
 * 绑定手机号页面：负责发送验证码、提交绑定请求，以及绑定成功后关闭页面。
 */
class BindPhoneActivity : BaseVMActivity<BindPhoneViewModel, MainBindPhoneFragmentBinding>() {

    override fun initData() {}

    override fun initListeners() {
        binding.topBar.title = "\u7ed1\u5b9a\u624b\u673a\u53f7"
        binding.topBar.setLeftIconOnClickListener {
            onBackPressed()
        }
        // Without canBack the top-bar icon is removed, so the only way out is the back callback,
        // which keeps the same rule.
        if (!viewModel.arguments.canBack)
            binding.topBar.setLeftIcon(null)

        binding.sendButton.setOnClickListener {
            val phoneText = binding.phoneEditText.text.toString()
            // Only emptiness is checked here; any other validation is left to the view model.
            if (phoneText.isEmpty()) {
                ToastUtils.showToast(this, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801")
                return@setOnClickListener
            }
            viewModel.getVerifyCode(phoneText)
        }
        binding.bindButton.setOnClickListener {
            val phoneText = binding.phoneEditText.text.toString()
            if (phoneText.isEmpty()) {
                ToastUtils.showToast(this, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801")
                return@setOnClickListener
            }
            val codeText = binding.verifyCodeEditText.text.toString()
            if (codeText.isEmpty()) {
                ToastUtils.showToast(this, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801")
                return@setOnClickListener
            }
            viewModel.bindPhone(phoneText, codeText)
        }
        // Applies any current countdown value right away, so the button matches a countdown that
        // is already running.
        viewModel.countdown.value?.let { updateCountdownButton(it.toInt()) }
    }

    override fun initViews() {
        val jsonParam = intent?.getStringExtra("FRAGMENT_JSON_PARAM_KEY") ?: "{}"
        viewModel.arguments = BaseModel.fromJsonClass(BindPhoneArguments::class, jsonParam)

        viewModel.countdown.observe(this) { updateCountdownButton(it) }
        // Only a true result closes the screen; false leaves the user on it to try again.
        viewModel.bindResult.observe(this) { success ->
            if (success) finishBinding()
        }
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    fun updateCountdownButton(value: Int) {
        // Any positive value means a countdown is running. For example, 42 disables the button and
        // shows 42 seconds in grey, while 0 or a negative value restores the enabled red button.
        if (value > 0) {
            binding.sendButton.isEnabled = false
            binding.sendButton.text = String.format("\u5df2\u53d1\u9001(%ds)", value)
            binding.sendButton.borderColor = Color.parseColor("#CCCCCC")
            binding.sendButton.setTextColor(Color.parseColor("#CCCCCC"))
            return
        }
        binding.sendButton.isEnabled = true
        binding.sendButton.text = "\u53d1\u9001\u9a8c\u8bc1\u7801"
        binding.sendButton.borderColor = ContextCompat.getColor(this, tv.solrozo.base.R.color.base_red)
        binding.sendButton.setTextColor(ContextCompat.getColor(this, tv.solrozo.base.R.color.base_red))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback {
            // Back is ignored only while binding has not succeeded and canBack is false; otherwise
            // the screen closes with the pop exit animation.
            if (!viewModel.bindSuccess && !viewModel.arguments.canBack) return@addCallback
            finish()
            overridePendingTransition(0, R.anim.main_login_navigation_pop_exit)
        }
    }

    private fun finishBinding() {
        finish()
        overridePendingTransition(0, R.anim.main_login_navigation_pop_exit)
        // Passes the success flag on after this activity has been finished.
        BindScreenUtils.finish(viewModel.bindSuccess)
    }
}
