/*
 * Verifies a phone number with an SMS code: the screen shows the target number, runs a 60-second
 * countdown that keeps the resend button disabled, and lets the user resend the code or submit it.
 * A resend call goes through NetworkManager and restarts the countdown only if it succeeds.
 * Submitting hands the typed code to the presenter. The countdown state in timer and seconds is
 * shared by the resend callback and the timer task. Both change it only on the UI thread.
 */
package tv.solrozo.main.main.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Timer
import java.util.TimerTask
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.EmptyModel
import tv.solrozo.main.main.databinding.MainPhoneLoginFragmentBinding
import tv.solrozo.main.ui.ViewBindingHolder
import tv.solrozo.network.NetworkManager

class PhoneLoginFragment : BaseScreenFragment<PhoneLoginArguments, PhoneLoginViewModel, PhoneLoginPresenter>() {

    /**
     * Owns the view binding from onCreateContentView until onDestroyView releases it.
     */
    private val holder = ViewBindingHolder<MainPhoneLoginFragmentBinding>()

    var timer: Timer? = null
    /**
     * Seconds left before resend is allowed; each timer tick lowers it by one.
     */
    var seconds = 60

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val binding = MainPhoneLoginFragmentBinding.inflate(inflater, container, false)
        holder.setBinding(binding)

        binding.hintPhoneTextView.text = viewModel.arguments.phone
        // The code was just sent, so resending is blocked until the countdown ends.
        holder.binding.resendButton.isEnabled = false
        holder.binding.resendButton.text = "重新发送(${seconds}s)"
        holder.binding.resendButton.setOnClickListener {
            showLoadingView()
            val request = GetVerifyCodeRequest(viewModel.arguments.phone, 1)
            NetworkManager.send(request, EmptyModel::class) { result ->
                activity?.runOnUiThread {
                    hideLoadingView()

                    try {
                        // Throws on a failed request, which skips the countdown reset and shows
                        // the error instead.
                        result.get()
                        seconds = 60

                        holder.binding.resendButton.isEnabled = false
                        holder.binding.resendButton.text = "重新发送(${seconds}s)"

                        startTimer()
                    } catch (e: Throwable) {
                        toast(e)
                    }
                }
            }
        }
        holder.binding.loginButton.setOnClickListener {
            val code = holder.binding.codeEditText.text.toString()
            // An empty code is rejected locally and never reaches the presenter.
            if (code.isEmpty()) {
                toast("请输入验证码")
                return@setOnClickListener
            }

            presenter.login(code)
        }

        // The countdown begins as soon as the view is created.
        startTimer()

        return binding.root
    }

    override fun onDestroyView() {
        // Stopped before the binding is released, so later ticks do not touch it.
        timer?.cancel()
        timer = null
        super.onDestroyView()

        holder.releaseBinding()
    }

    /**
     * The first tick runs at once, then one runs every 1000 ms. Starting from 60, the label shows
     * 59s right away. After 60 ticks seconds is 0, the button is enabled and the timer cancels
     * itself.
     */
    fun startTimer() {
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    // Keeps seconds from going below zero.
                    if (seconds > 0) {
                        seconds--
                    }

                    if (seconds > 0) {
                        holder.binding.resendButton.isEnabled = false
                        holder.binding.resendButton.text = "重新发送(${seconds}s)"
                    } else {
                        holder.binding.resendButton.isEnabled = true
                        holder.binding.resendButton.text = "重新发送"
                        timer?.cancel()
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * This screen can be opened without being logged in.
     */
    override val needLogin: Boolean
        get() = false

}
