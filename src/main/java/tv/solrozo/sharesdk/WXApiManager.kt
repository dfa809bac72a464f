/*
 * Singleton bridge to the WeChat Open SDK for login and web-page sharing. registerToWeixin must
 * run first, because it initializes the lateinit api. login and shareWebPage each store one
 * pending callback and send a request. onResp, fed the SDK's responses, hands auth results to the
 * login callback and matching-transaction results to the share callback, clearing each after use.
 * Only one login and one share can be pending, since a newer request replaces the stored callback.
 */
package tv.solrozo.sharesdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException

object WXApiManager {

    const val ERR_OK = 0
    const val ERR_USER_CANCEL = -2
    const val ERR_AUTH_DENIED = -4
    /**
     * Assigned in registerToWeixin; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: IWXAPI

    private var shareTransition: String? = null

    private var shareCallback: ((Throwable?) -> Unit)? = null

    private var loginCallback: ((errcode: Int, code: String) -> Unit)? = null

    fun isWXAppInstalled(): Boolean {
        return api.isWXAppInstalled
    }

    /**
     * 向微信注册应用id
     */
    fun registerToWeixin(context: Context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true)
        api.registerApp(APP_ID)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // 将该app注册到微信
                api.registerApp(APP_ID)
            }
        }
        // Re-registers the app id each time WeChat broadcasts its refresh action.
        BaseApplication.instance.registerReceiver(receiver, IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP))
    }

    fun login(callback: (errcode: Int, code: String) -> Unit): Boolean {
        // Returns false without storing the callback when WeChat is absent, so the caller must
        // handle that case itself.
        if (!api.isWXAppInstalled) {
            return false
        }
        loginCallback = callback
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        api.sendReq(req)
        return true
    }

    fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            // A null auth code arrives as an empty string, so callers should check errcode, e.g.
            // ERR_USER_CANCEL or ERR_AUTH_DENIED.
            loginCallback?.invoke(resp.errCode, (resp as SendAuth.Resp).code ?: "")
            loginCallback = null
        } else if (resp.transaction != null && resp.transaction == shareTransition) {
            shareCallback?.invoke(
                if (resp.errCode == ERR_OK) null
                else BusinessException(resp.errStr ?: "出错了，请稍后再试", resp.errCode)
            )
            shareCallback = null
        }
    }

    /**
     * For example, type "webpage" at 1700000000000 ms gives "webpage1700000000000", while a null
     * type gives only the timestamp.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) {
            java.lang.System.currentTimeMillis().toString()
        } else {
            type + java.lang.System.currentTimeMillis()
        }
    }

    fun shareWebPage(shareData: WebPageShareData, callback: (Throwable?) -> Unit) {
        shareCallback = callback
        val webPage = WXWebpageObject()
        webPage.webpageUrl = shareData.url
        val msg = WXMediaMessage(webPage)
        msg.title = shareData.base.title
        msg.description = shareData.base.description
        msg.thumbData = shareData.base.thumbData

        val req = SendMessageToWX.Req()
        val transaction = buildTransaction("webpage")
        shareTransition = transaction
        req.transaction = transaction
        req.message = msg
        req.scene = shareData.base.scene.value
        // If the request cannot be sent, the callback runs at once with a failure and the stored
        // callback is cleared.
        if (!api.sendReq(req)) {
            shareCallback = null
            callback(BusinessException("出错了，请稍后再试"))
        }
    }
}
