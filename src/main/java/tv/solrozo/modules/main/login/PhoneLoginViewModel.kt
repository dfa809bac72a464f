/*
 * Requests a verification code for the entered phone number and signals success through
 * loginResult, which observers can use to move on. A loading indicator is shown during the request
 * and hidden in finally, and any thrown error goes to handleError.
 */
package tv.solrozo.modules.main.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.modules.main.MainModule

class PhoneLoginViewModel : VMViewModel() {

    /**
     * Starts from the configured default for the privacy checkbox.
     */
    val privacyChecked: MutableLiveData<Boolean> = MutableLiveData(MainModule.instance.config.login.check_privacy)
    val loginResult: MutableLiveData<Boolean> = MutableLiveData()

    fun login(phone: String) {
        viewModelScope.launch {
            try {
                // An empty number stops before any network call and only shows a prompt.
                if (phone.isEmpty()) {
                    this@PhoneLoginViewModel.showMessage("请输入手机号")
                    return@launch
                }
                this@PhoneLoginViewModel.showLoading()
                val request = GetVerifyCodeRequest(phone, 1)
                NetworkManager.instance.request(request, EmptyModel::class)
                // Set only after the request returns without throwing.
                this@PhoneLoginViewModel.loginResult.value = true
            } catch (e: Throwable) {
                this@PhoneLoginViewModel.handleError(e)
            } finally {
                this@PhoneLoginViewModel.hideLoading()
            }
        }
    }
}
