/*
 * Logs in with phone and SMS code: builds a request from the phone argument, the MD5 of the code
 * and device details, then sends it through NetworkManager. On success the returned user data is
 * stored through AccountManager and the navigator pops back before LoginFragment. Any failure is
 * shown as a toast.
 */
package tv.solrozo.main.main.login

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BasePresenter
import tv.solrozo.main.base.AccountData
import tv.solrozo.main.base.AccountManager
import tv.solrozo.network.NetworkManager
import tv.solrozo.utils.Device
import tv.solrozo.utils.MD5Utils

class PhoneLoginPresenter : BasePresenter<PhoneLoginArguments, PhoneLoginViewModel>() {

    fun login(code: String) {
        showLoadingView()

        val udid = Device.getUDID(BaseApplication.instance)
        // The same UDID fills two fields, and the device model also fills two.
        val request = PhoneLoginRequest(
            PhoneLoginRequestBody(
                viewModel.arguments.phone,
                MD5Utils.getMD5String(code),
                BaseApplication.instance.channel,
                udid,
                udid,
                Device.getSdkVersionName(),
                Device.getModel(),
                Device.getModel()
            )
        )
        NetworkManager.send(request, PhoneLoginResponse::class) { result ->
            runOnUiThread {
                hideLoadingView()

                try {
                    // A missing data payload throws here and is reported by the catch below, like
                    // a network error.
                    val data = result.get().data!!
                    val accountData = AccountData(data.id, data.user_image, data.user_name, data.phone, data.sex, data.region_id, data.like_amount_sum, data.fans_sum, data.attention_sum, data.visit_sum)
                    AccountManager.login(data.id, data.token, accountData)

                    // Login is done, so every screen from LoginFragment onward is closed.
                    navigator?.popBefore(LoginFragment::class.java)
                } catch (e: Throwable) {
                    toast(e)
                }
            }
        }
    }

}
