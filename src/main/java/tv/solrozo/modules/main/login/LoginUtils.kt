/*
 * Logs a user in by WeChat authorization or by phone number and verification code, then passes the
 * returned LoginResponse to AccountManager.login. It reports the outcome through a callback that
 * gets null on success or a Throwable on failure. The WeChat path checks that WeChat is installed
 * and asks WXApiManager for an auth result. onWechatLoginResult then shows loading and exchanges
 * that result with a suspending request inside a main-thread coroutine. The phone path sends a
 * callback-based request and finishes in onPhoneLoginResult; both paths map the response to
 * AccountData in the same way.
 */
package tv.solrozo.modules.main.login

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.account.AccountData
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.social.WXApiManager
import tv.solrozo.components.user.Sex
import tv.solrozo.libraries.utils.Device
import tv.solrozo.libraries.utils.MD5Utils

object LoginUtils {

    fun wechatLogin(showLoading: () -> Unit, callback: (Throwable?) -> Unit) {
        // When WeChat is missing, the callback fires at once with a BusinessException and
        // showLoading is never called.
        if (!WXApiManager.isWeChatInstalled()) {
            callback(BusinessException("您的设备还没有安装微信"))
        } else {
            WXApiManager.requestAuth { result -> onWechatLoginResult(showLoading, callback, result) }
        }
    }

    fun phoneLogin(phone: String, code: String, callback: (Throwable?) -> Unit) {
        val udid = Device.getUdid(BaseApplication.getInstance())
        // The verification code is MD5-hashed before it is sent, and the udid and Device.model
        // each fill two fields of the body in this argument order.
        NetworkManager.request(PhoneLoginRequest(PhoneLoginRequestBody(
            phone, MD5Utils.md5OfString(code), BaseApplication.getInstance().channelName,
            udid, udid, Device.osVersion, Device.model, Device.model
        )), LoginResponse::class) { result -> onPhoneLoginResult(callback, result) }
    }

    private fun onWechatLoginResult(showLoading: () -> Unit,
                                       callback: (Throwable?) -> Unit, result: Result<String, Throwable>
    ) {
        // MainScope runs on the main dispatcher, so showLoading, AccountManager.login and the
        // callback all run on the main thread while the request suspends instead of blocking.
        MainScope().launch {
            showLoading()
            try {
                val wechatCode = result.value
                val udid = Device.getUdid(BaseApplication.getInstance())
                val response = NetworkManager.requestSuspend(
                    WechatLoginRequest(
                        WechatLoginRequestBody(wechatCode,
                            BaseApplication.getInstance().channelName, udid, udid,
                            Device.osVersion, Device.model, Device.model)
                    ), LoginResponse::class)

                val loginResponse = response.data
                // AccountData gets a fixed empty string and 0 in two positions instead of response
                // values, and its argument order must stay in step with the phone path below.
                AccountManager.login(
                    loginResponse.id,
                    loginResponse.token,
                    loginResponse.register_flower_amount,
                    AccountData(
                        loginResponse.id,
                        loginResponse.user_image,
                        loginResponse.user_name,
                        loginResponse.is_vip,
                        loginResponse.phone,
                        Sex.fromIndex(loginResponse.sex),
                        "",
                        loginResponse.like_amount_sum,
                        loginResponse.fans_sum,
                        loginResponse.attention_sum,
                        loginResponse.visit_sum,
                        0,
                        loginResponse.is_svip,
                        loginResponse.vip_expire_time,
                        loginResponse.svip_expire_time
                    )
                )
                callback(null)
            } catch (e: Throwable) {
                // Any Throwable raised in the block, whether from reading the result, the request
                // or the account login, is replaced by the same generic error, so the caller never
                // sees the cause.
                callback(BusinessException("登录失败"))
            }
        }
    }

    private fun onPhoneLoginResult(
        callback: (Throwable?) -> Unit,
        result: Result<BaseResponse<LoginResponse>, NetworkException>
    ) {
        MainScope().launch {
            // Unlike the WeChat path, any failure here, including reading result.value, reaches
            // the callback unchanged so the caller can show it.
            try {
                val loginResponse = result.value.data
                AccountManager.login(
                    loginResponse.id,
                    loginResponse.token,
                    loginResponse.register_flower_amount,
                    AccountData(
                        loginResponse.id,
                        loginResponse.user_image,
                        loginResponse.user_name,
                        loginResponse.is_vip,
                        loginResponse.phone,
                        Sex.fromIndex(loginResponse.sex),
                        "",
                        loginResponse.like_amount_sum,
                        loginResponse.fans_sum,
                        loginResponse.attention_sum,
                        loginResponse.visit_sum,
                        0,
                        loginResponse.is_svip,
                        loginResponse.vip_expire_time,
                        loginResponse.svip_expire_time
                    )
                )
                callback(null)
            } catch (e: Throwable) {
                callback(e)
            }
        }
    }
}
