/*
 * Screen where the user requests a verification code for a phone number and then binds that number
 * to the account. The send button posts a GetVerifyCodeRequest through NetworkManager. On success
 * the button is disabled and startTimer counts it back down. The bind button posts the phone and a
 * hashed code; on success AccountManager records the phone and the screen pops. Both callbacks
 * reach the UI only through activity?.runOnUiThread, so they do nothing once the fragment has no
 * activity.
 */
package tv.solrozo.main.main.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Timer
import java.util.TimerTask
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.main.databinding.MainBindPhoneFragmentBinding
import tv.solrozo.main.ui.ViewBindingHolder
import tv.solrozo.network.NetworkManager
import tv.solrozo.utils.MD5Utils

class BindPhoneFragment : NoneArgumentsScreenFragment<BindPhoneViewModel, BindPhonePresenter>() {

    /**
     * Assigned in onCreateContentView, so the click handlers and timer may only read it after
     * inflation.
     */
    private val holder = ViewBindingHolder<MainBindPhoneFragmentBinding>()
    /**
     * Replaced on each startTimer call and cancelled from inside its own task.
     */
    private var timer: Timer? = null
    /**
     * Seconds left before the send button is re-enabled; reset to 60 after each successful code
     * request.
     */
    private var seconds = 60

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setTitle("绑定手机号")
        holder.binding = MainBindPhoneFragmentBinding.inflate(inflater, container, false)

        holder.binding.sendButton.setOnClickListener {
            val phone = holder.binding.phoneEditText.text.toString()
            if (phone.isEmpty()) {
                toast("请输入手机号码")
                return@setOnClickListener
            }

            showLoadingView()
            NetworkManager.send(
                GetVerifyCodeRequest(phone, 0),
                EmptyModel::class,
            ) { result ->
                activity?.runOnUiThread {
                    hideLoadingView()
                    // result.get() throws on failure, so the catch shows the error and leaves the
                    // button enabled without a countdown.
                    try {
                        result.get()
                        toast("已发送验证码")
                        seconds = 60
                        holder.binding.sendButton.isEnabled = false
                        holder.binding.sendButton.text = "已发送(${seconds}s)"
                        startTimer()
                    } catch (e: Throwable) {
                        toast(e)
                    }
                }
            }
        }

        holder.binding.bindButton.setOnClickListener {
            val phone = holder.binding.phoneEditText.text.toString()
            if (phone.isEmpty()) {
                toast("请输入手机号码")
                return@setOnClickListener
            }

            val verifyCode = holder.binding.verifyCodeEditText.text.toString()
            if (verifyCode.isEmpty()) {
                toast("请输入验证码")
                return@setOnClickListener
            }

            showLoadingView()
            // The code is sent as an MD5 digest from MD5Utils, not as typed; the screen pops only
            // after success and the AccountManager update.
            NetworkManager.send(
                BindPhoneRequest(
                    phone,
                    MD5Utils.getMD5String(verifyCode),
                ),
                EmptyModel::class,
            ) { result ->
                activity?.runOnUiThread {
                    hideLoadingView()
                    try {
                        result.get()
                        toast("绑定成功")
                        AccountManager.bindPhone(phone)
                        navigator.pop()
                    } catch (e: Throwable) {
                        toast(e)
                    }
                }
            }
        }

        return holder.binding.root
    }

    fun startTimer() {
        timer = Timer()
        // With delay 0 and period 1000 ms the first tick runs at once, so 60s becomes 59s
        // immediately and the button re-enables on the tick that reaches 0, about 59 seconds
        // later.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the timer thread; with no activity there is nothing to post to, so the
                // timer stops itself.
                if (activity == null) {
                    timer?.cancel()
                    return
                }
                activity?.runOnUiThread {
                    // Keeps seconds from dropping below zero.
                    if (seconds > 0) {
                        seconds--
                    }
                    if (seconds > 0) {
                        holder.binding.sendButton.isEnabled = false
                        holder.binding.sendButton.text = "已发送(${seconds}s)"
                    } else {
                        holder.binding.sendButton.isEnabled = true
                        holder.binding.sendButton.text = "发送验证码"
                        timer?.cancel()
                    }
                }
            }
        }, 0, 1000)
    }

}
