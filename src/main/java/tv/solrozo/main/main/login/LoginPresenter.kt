/*
 * Runs WeChat login: checks that WeChat is installed, shows a loading view and asks WXApiManager
 * for an authorization code. The callback moves into the view model's coroutine scope, sends the
 * code with device details to the server, stores the returned account in AccountManager and pops
 * the screen. The loading view is hidden on every path that reaches the callback, either early on
 * an error code or after the try/catch.
 */
package tv.solrozo.main.main.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.base.AccountData
import tv.solrozo.main.base.AccountManager
import tv.solrozo.network.BaseResponse
import tv.solrozo.network.NetworkManager
import tv.solrozo.sharesdk.WXApiManager
import tv.solrozo.utils.Device

class LoginPresenter : BasePresenter<NoneArguments, LoginViewModel>() {

    fun wechatLogin() {
        if (!WXApiManager.isWXAppInstalled()) {
            toast("您的设备还没有安装微信")
            return
        }

        showLoadingView()
        WXApiManager.login { errorCode, code ->
            viewModel.viewModelScope.launch {
                // Only errorCode 0 continues; any other value ends with a toast and no request.
                when (errorCode) {
                    0 -> {}
                    else -> {
                        toast("登录失败")
                        hideLoadingView()
                        return@launch
                    }
                }
                try {
                    // The same UDID is sent as both did and dname, and Device.getModel() fills
                    // both brand and model.
                    val udid = Device.getUDID(BaseApplication.instance)
                    val request = WechatLoginRequest(
                        WechatLoginRequestBody(
                            code = code,
                            channel = BaseApplication.instance.channel,
                            did = udid,
                            dname = udid,
                            os_ver = Device.getSdkVersionName(),
                            brand = Device.getModel(),
                            model = Device.getModel()
                        )
                    )
                    val response = NetworkManager.sendAndAwait(request, WechatLoginResponse::class)
                    // Both casts throw if the response or its data has another type; the catch
                    // below turns that into a toast.
                    val responseData = (response as BaseResponse).data as WechatLoginResponse
                    val accountData = AccountData(
                        id = responseData.id,
                        user_image = responseData.user_image,
                        user_name = responseData.user_name,
                        phone = responseData.phone,
                        sex = responseData.sex,
                        region_id = responseData.region_id,
                        like_amount_sum = responseData.like_amount_sum,
                        fans_sum = responseData.fans_sum,
                        attention_sum = responseData.attention_sum,
                        visit_sum = responseData.visit_sum,
                    )
                    // Login is stored before popping, so a finish callback that runs during the
                    // pop reads loggedIn as true.
                    AccountManager.login(responseData.id, responseData.token, accountData)
                    navigator?.pop()
                } catch (throwable: Throwable) {
                    // Failures from the device lookup, the request, the casts or the login all end
                    // here, and the screen stays open.
                    toast(throwable)
                }
                // Runs after both success and failure, so the loading view is always cleared.
                hideLoadingView()
            }
        }
    }

}
