/*
 * Drives the bind-phone screen. getVerifyCode asks the server to send a code and starts a
 * 60-second countdown. bindPhone submits the phone with the MD5 of the entered code, then updates
 * AccountManager and bindResult. Both calls run in viewModelScope, show loading while they run,
 * and pass failures to handleError. A java.util.Timer drives the countdown and is cancelled on
 * restart, at zero, and in onCleared.
 */
package tv.solrozo.modules.main.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.utils.MD5Utils

class BindPhoneViewModel : VMViewModel() {

    /**
     * Holds only the latest countdown timer: startCountdown replaces it and cancelTimer clears it.
     */
    var timer : Timer? = null
    /**
     * Must be assigned before bindPhone runs, because its bindType picks the request class;
     * reading it earlier throws.
     */
    lateinit var arguments : BindPhoneArguments
    /**
     * Becomes true only after a bind succeeds and is never reset here.
     */
    var bindSuccess = false

    // Countdown when requesting a new Verify Code
    val countdown = MutableLiveData(0)
    // Bind phone success or Failed
    val bindResult = MutableLiveData<Boolean>()

    fun getVerifyCode(phone: String) {
        viewModelScope.launch {
            try {
                showLoading()
                val request = GetVerifyCodeRequest(phone, 0)
                val response = NetworkManager.sendRequest(request, EmptyModel::class)
                val errorMessage = response.data
                showMessage("已发送验证码")
                // Set directly on the main thread, so the first tick a second later reads 60 and
                // posts 59.
                countdown.value = 60
                startCountdown()
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                hideLoading()
            }
        }
    }

    fun bindPhone(phone: String, verifyCode: String) {
        viewModelScope.launch {
            try {
                showLoading()
                // Login binds send BindPhoneRequest and other bind types send PhoneBindRequest;
                // both carry the MD5 of the code, not the code itself.
                val request = if (arguments.bindType == BindType.Login) {
                    BindPhoneRequest(phone, MD5Utils.md5OfString(verifyCode))
                } else {
                    PhoneBindRequest(phone, MD5Utils.md5OfString(verifyCode))
                }
                val response = NetworkManager.sendRequest(request, EmptyModel::class)
                val errorMessage = response.data
                showMessage("绑定成功")
                bindSuccess = true
                // Only Login binds hand the phone to AccountManager; other types pass null.
                AccountManager.bindPhone(if (arguments.bindType == BindType.Login) phone else null)
                bindResult.value = true
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                hideLoading()
            }
        }
    }

    private fun startCountdown() {
        cancelTimer()
        val newTimer = Timer()
        timer = newTimer
        newTimer.schedule(object: TimerTask() {
            override fun run() {
                // Runs on the timer thread, hence postValue. After 60 ticks the value reaches 0,
                // and the next tick cancels the timer.
                countdown.value?.let {
                    if (it > 0) {
                        countdown.postValue(it-1)
                    } else {
                        newTimer.cancel()
                    }
                }
            }
        }, 1000, 1000)
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onCleared() {
        cancelTimer()
        super.onCleared()
    }
}
