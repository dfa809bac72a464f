/*
 * Screen where the user types the code sent to a phone number, then logs in or asks for a new
 * code. initViews decodes the intent's JSON into viewModel.arguments, and initListeners reads
 * arguments.phone from it. One resendSeconds counter drives the resend button's label and enabled
 * state. A java.util.Timer ticks that counter once a second, and each tick hops onto
 * viewModelScope before touching views. Login is handed to LoginUtils.phoneLogin, and onDestroy
 * stops the timer.
 */
package tv.solrozo.modules.main.login

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseModel
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.main.databinding.MainPhoneLoginVerifyFragmentBinding

class PhoneLoginVerifyActivity: BaseVMActivity<PhoneLoginVerifyViewModel, MainPhoneLoginVerifyFragmentBinding>() {
    private var timer: Timer? = null
    var callback: (() -> Unit)? = null

    override fun initViews() {
        // With no intent or no extra, "{}" is used, so fromJsonClass always gets JSON text to
        // decode.
        val jsonStr = intent?.getStringExtra("FRAGMENT_JSON_PARAM_KEY") ?: "{}"
        viewModel.arguments = BaseModel.fromJsonClass(PhoneLoginVerifyArguments::class, jsonStr)
    }

    override fun initData() {

    }

    override fun initListeners() {
        val that = this
        binding.verifyCodeEditText.setRoundCornersDp(10f, that)
        binding.phoneHintTextView.text = viewModel.arguments.phone
        // The field starts at 60, so a freshly opened screen always takes this branch and begins
        // counting down at once.
        if (resendSeconds > 0) {
            binding.resendButton.isEnabled = false
            binding.resendButton.text = "重新发送(${resendSeconds}s)"
            startTimer()
        } else {
            binding.resendButton.isEnabled = true
            binding.resendButton.text = "重新发送"
        }
        binding.resendButton.setOnClickListener {
            showLoadingNonCancelable()
            // Only a successful resend resets the counter and restarts the countdown; on error the
            // button stays usable.
            viewModel.resendCode { error ->
                dismissLoadingDialog()
                if (error == null) {
                    resendSeconds = 60
                    binding.resendButton.isEnabled = false
                    binding.resendButton.text = "重新发送(${resendSeconds}s)"
                    startTimer()
                } else ToastUtils.showError(that, error)
            }
        }
        binding.loginButton.setOnClickListener {
            val verifyCode = binding.verifyCodeEditText.text.toString()
            // Only a truly empty field is rejected; whitespace is passed through untrimmed.
            if (verifyCode.isEmpty())
                ToastUtils.showToast(that, "请输入验证码")
                else {
                showLoadingNonCancelable()
                LoginUtils.phoneLogin(viewModel.arguments.phone, verifyCode) { error ->
                    dismissLoadingDialog()
                    if (error == null)
                        LoginScreenUtils.notifyLoginResult()
                    else
                        ToastUtils.showError(that, error)
                }
            }
        }
    }
    /**
     * Changed by both the resend callback and the timer ticks; ticks change it on the main
     * dispatcher used by viewModelScope.
     */
    private var resendSeconds = 60
    private fun startTimer() {
        // Cancelling any earlier timer keeps a repeated resend from running two countdowns that
        // each take a second off.
        timer?.cancel()
        val newTimer = Timer()
        // Delay 0 and period 1000: from 60 the first tick shows 59s at once, and after 60 ticks
        // the button is enabled again.
        newTimer.schedule(object : TimerTask() {
            @SuppressLint("DefaultLocale", "SetTextI18n")
            override fun run() {
                // TimerTask.run is on the timer's background thread, so view updates are launched
                // on viewModelScope.
                viewModel.viewModelScope.launch {
                    if (isDestroyed) return@launch
                    // The guard keeps the counter from dropping below zero on a late tick.
                    if (resendSeconds > 0) resendSeconds -= 1
                    if (resendSeconds > 0) {
                        binding.resendButton.isEnabled = false
                        binding.resendButton.text = String.format("重新发送(%ds)", resendSeconds)
                    } else {
                        binding.resendButton.isEnabled = true
                        binding.resendButton.text = "重新发送"
                        // stops this timer task
                        cancel()
                    }
                }
            }
        }, 0, 1000)
        timer = newTimer
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from being scheduled after the screen is gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
