/*
 * Resends a verification code to the phone number held in the arguments, and reports the outcome
 * through one callback: null on success, or the thrown error.
 */
package tv.solrozo.modules.main.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager

class PhoneLoginVerifyViewModel : VMViewModel() {

    /**
     * Must be assigned before resendCode runs, or reading the phone number throws.
     */
    lateinit var arguments: PhoneLoginVerifyArguments

    /** 重新发送验证码 */
    fun resendCode(callback: (Throwable?) -> Unit) {
        viewModelScope.launch {
            try {
                // Same request and type value that PhoneLoginViewModel.login sends.
                val request = GetVerifyCodeRequest(this@PhoneLoginVerifyViewModel.arguments.phone, 1)
                NetworkManager.instance.request(request, EmptyModel::class)
                callback(null)
            } catch (e: Throwable) {
                callback(e)
            }
        }
    }

}
