/*
 * Singleton wrapper over the WeChat open SDK that sends login-auth, payment, share and
 * mini-program requests through one lazily registered IWXAPI. Each send method stores the caller's
 * callback in a field and then calls sendReq. The matching on*Response method receives the SDK's
 * BaseResp, invokes that callback once and clears it, so only the latest pending request of each
 * kind is answered. Share responses are routed only when their transaction equals the last
 * transactionId. Registration reads its app id from the file-level wxIdMap and re-registers
 * whenever WeChat's refresh broadcast arrives.
 */
package tv.solrozo.components.social

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.utils.Result

object WXApiManager {
    /**
     * Assigned only inside registerToWeixin; every read is guarded by isInitialized, so callers
     * see null rather than an uninitialized-property exception.
     */
    private lateinit var api: IWXAPI
    /**
     * 微信状态码
     */
    const val okCode = BaseResp.ErrCode.ERR_OK
    const val cancelledCode = BaseResp.ErrCode.ERR_USER_CANCEL
    /**
     * Same value as okCode: onPayResponse compares against this one, while the share path in
     * onAuthResponse compares against okCode.
     */
    const val successCode = BaseResp.ErrCode.ERR_OK
    const val authDeniedCode = BaseResp.ErrCode.ERR_AUTH_DENIED
    const val userCancelCode = BaseResp.ErrCode.ERR_USER_CANCEL

    /**
     * Appends the current epoch milliseconds to the prefix, e.g. "img" at 12345 gives "img12345";
     * a null prefix yields just the digits.
     */
    fun withTimestamp(prefix: String?): String {
        val time = System.currentTimeMillis()
        return (prefix?.plus(time) ?: time.toString())
    }

    /**
     * 尝试注册微信，注册完成后获得api对象
     * @return IWXAPI
     */
    fun ensureApi(): IWXAPI? {
        // runCatching swallows any registration failure, so each later call retries, and callers
        // get null instead of an exception.
        if (!::api.isInitialized) {
            runCatching {
                registerToWeixin(BaseApplication.getInstance())
            }
        }
        return if (::api.isInitialized) api else null
    }

    /**
     * Does nothing when registration failed, so the handler receives no onReq/onResp calls.
     */
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler) {
        ensureApi()?.handleIntent(intent, handler)
    }

    /**
     * 检查微信是否安装
     * @return Boolean
     */
    fun isWeChatInstalled(): Boolean {
        val api = ensureApi()
        // False both when registration failed and when WeChat is not installed.
        return api != null && api.isWXAppInstalled
    }

    fun launchMiniProgram(userName: String, path: String) {
        // Returns silently without an api; no result is reported to the caller.
        val api = ensureApi() ?: return
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName // 填小程序原始id
        req.path = path                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // 0 为正式版，2 为体验版
        req.miniprogramType =
            if (BaseApplication.getInstance().isDebuggable()) 2
            else 0
        api.sendReq(req)
    }

    /**
     * Returns false, without storing the callback, when there is no api or WeChat is missing;
     * otherwise it replaces any pending authCallback, so an earlier caller is never answered.
     */
    fun requestAuth(callback: (result: Result<String, Throwable>) -> Unit): Boolean {
        val api = ensureApi() ?: return false
        if (!api.isWXAppInstalled) {
            return false
        }
        authCallback = callback
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        api.sendReq(req)
        return true

    }

    /**
     * Ignores every request except a ShowMessageFromWX.Req of the show-message type; a null
     * messageExt is also ignored.
     */
    fun onShowMessageRequest(req: BaseReq) {
        if (req !is ShowMessageFromWX.Req) {
            return
        }
        // 类型为 ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX
        if (req.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            // 读取 ShowMessageFromWX.Req.message 中自定义字段，交给应用处理
            val msg = req.message
            val ext = msg.messageExt ?: return
            val uri = Uri.parse(ext)
            // Only stored here; acting on the pending Uri is left to the application.
            BaseApplication.getInstance().pendingUri = uri
        }
    }

    /**
     * Handles both login-auth and share responses: success passes the auth code (empty string when
     * the cast fails or the code is null), failure passes a BusinessException carrying errStr (or
     * a fallback message) and errCode.
     */
    fun onAuthResponse(resp: BaseResp) {
        // 类型1为登录授权的回调，其余按分享的回调处理
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            authCallback?.let {
                // 首先判断是拒绝了还是同意了
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    val authResponse = resp as? SendAuth.Resp
                    it(Result(authResponse?.code ?: ""))
                } else {
                    val errorStr = resp.errStr ?: "出错了，请稍后再试"
                    it(Result(BusinessException(errorStr, resp.errCode)))

                }
            }
            // Cleared after one use, so a repeated auth response finds null and invokes nothing.
            authCallback = null
            return
        }

        val transaction = resp.transaction
        // Example: after shareImage sets transactionId to "img12345", a response carrying
        // "webpage999" does not match and is dropped with the callback kept.
        if (transaction != null && transaction == transactionId) {
            shareCallback?.invoke(
                if (resp.errCode == okCode) null
                else BusinessException(resp.errStr ?: "出错了，请稍后再试", resp.errCode)
            )
            shareCallback = null
        }
    }

    // 分享值回调
    var shareCallback: ((Throwable?) -> Unit)? = null

    // 支付值回调
    var payCallback: ((BusinessException?) -> Unit)? = null

    /**
     * Set by requestAuth and cleared by onAuthResponse after one call.
     */
    var authCallback: ((Result<String, Throwable>) -> Unit)? = null

    /**
     * Set by each share method just before sendReq and compared in onAuthResponse to pick out the
     * response to the latest share.
     */
    var transactionId: String? = null

    /**
     * Handles pay responses and type 19; responses of any other type leave payCallback in place.
     */
    fun onPayResponse(resp: BaseResp) {
        // 普通支付，以及类型19（拉起小程序）的回调
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX || resp.type == 19) {
            payCallback?.let {
                if (resp.errCode == successCode) {
                    // 点击确认支付了
                    it(null)
                } else {
                    val error = BusinessException(resp.errStr ?: "出错了，请稍后再试", resp.errCode)
                    it(error)
                }
            }

            // Cleared even when no callback was set, so one response is never delivered twice.
            payCallback = null
        }
    }

    /**
     * 微信支付
     *
     * @param param PaymentParam
     * @param callback 支付结果回调，BusinessException 为null时支付成功
     * @return 是否已拉起微信支付
     */
    fun pay(param: PaymentParam, callback: (BusinessException?) -> Unit): Boolean {
        // Same early returns as requestAuth: false means no request was sent and the callback was
        // not stored.
        val api = ensureApi() ?: return false
        if (!api.isWXAppInstalled) {
            return false
        }
        // Replaces any earlier pending pay callback.
        payCallback = callback
        val req = PayReq()
        req.appId = param.appid
        req.partnerId = param.packagestr
        req.prepayId = param.prepayid
        req.packageValue = param.packagestr
        req.nonceStr = param.noncestr
        req.timeStamp = param.timestamp
        req.sign = param.sign
        api.sendReq(req)
        return true
    }

    /**
     * Delegates to registerToWeixin, which returns at once if the api already exists.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun registerApp(context: Context) = registerToWeixin(context)

    fun registerToWeixin(context: Context) {
        // This guard keeps the broadcast receiver from being registered more than once per
        // process.
        if (::api.isInitialized) {
            return
        }
        val isDebugVar = true
        // Both the SDK instance and registerApp use wxIdMap.first, the app id picked from the
        // build.
        api = WXAPIFactory.createWXAPI(context, wxIdMap.first, isDebugVar)
        // 将该app注册到微信
        api.registerApp(wxIdMap.first)
        // 收到微信的刷新广播时重新注册
        BaseApplication.getInstance().registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // Re-registers with the same app id every time the refresh broadcast is
                    // received.
                    api.registerApp(wxIdMap.first)
                }
            },
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        )
    }

    /**
     * Without an api it returns silently and the callback is never invoked. Otherwise the callback
     * and an "img"-prefixed transactionId are stored before sendReq so onAuthResponse can match
     * the reply.
     */
    fun shareImage(shareData: ImageShareData, callback: (Throwable?) -> Unit) {
        ensureApi()?.let {
            shareCallback = callback
            val msg = WXMediaMessage()
            msg.mediaObject = WXImageObject(shareData.imageData)
            msg.thumbData = shareData.thumbData
            // 作为事务ID，回调时校验用
            transactionId = withTimestamp("img")
            val req = SendMessageToWX.Req()
            req.transaction = transactionId
            req.message = msg
            // The scene comes from the share data's own scene value.
            req.scene = shareData.scene.value
            // 把消息发送给微信
            it.sendReq(req)
        }
    }

    /**
     * Same flow as shareImage, with a "webpage"-prefixed transactionId and a WXWebpageObject
     * carrying the url, title, description and thumbnail.
     */
    fun shareWebPage(shareData: WebPageShareData, callback: (Throwable?) -> Unit) {
        ensureApi()?.let {
            shareCallback = callback
            val webpage = WXWebpageObject()
            webpage.webpageUrl = shareData.url
            val msg = WXMediaMessage(webpage)
            msg.title = shareData.title
            msg.description = shareData.description
            msg.thumbData = shareData.thumbData

            // 作为事务ID，回调时校验用
            transactionId = withTimestamp("webpage")
            val req = SendMessageToWX.Req()
            req.transaction = transactionId
            req.message = msg
            req.scene = shareData.scene.value
            // 把消息发送给微信
            it.sendReq(req)
        }
    }

}

/**
 * Initialized once, on first read: a debuggable build takes the debug pair regardless of package;
 * otherwise the pair is chosen by BuildConfig.APPLICATION_ID, with unknown packages falling to the
 * else branch.
 */
private val wxIdMap = when {
    BaseApplication.getInstance().isDebuggable() -> {
        val DEBUG_APP_ID = "YOUR_DEBUG_WECHAT_APP_ID"//本地调试id
        val targetPackageName = BuildConfig.APPLICATION_ID//客户端包名
        // In debug builds the second element depends on the package: alpha, beta, or the default
        // for any other.
        val debugKey =
            if (targetPackageName == "com.example.client.alpha") "YOUR_DEBUG_KEY_ALPHA"//debug密钥
            else if (targetPackageName == "com.example.client.beta") "YOUR_DEBUG_KEY_BETA"//debug密钥
            else "YOUR_DEBUG_KEY"
        Pair(DEBUG_APP_ID, debugKey)
    }
    "com.example.client.main" == BuildConfig.APPLICATION_ID -> {
        val RELEASE_APP_ID = "YOUR_RELEASE_WECHAT_APP_ID_MAIN"//正式id
        val releaseKey = "YOUR_RELEASE_KEY_MAIN"//发布包密钥
        Pair(RELEASE_APP_ID, releaseKey)
    }
    "com.example.client.alpha" == BuildConfig.APPLICATION_ID -> {
        val RELEASE_APP_ID = "YOUR_RELEASE_WECHAT_APP_ID_ALPHA"//正式id
        val releaseKey = "YOUR_RELEASE_KEY_ALPHA"//发布包密钥
        Pair(RELEASE_APP_ID, releaseKey)
    }
    "com.example.client.beta" == BuildConfig.APPLICATION_ID -> {
        val RELEASE_APP_ID = "YOUR_RELEASE_WECHAT_APP_ID_BETA"//正式id
        val releaseKey = "YOUR_RELEASE_KEY_BETA"//发布包密钥
        Pair(RELEASE_APP_ID, releaseKey)
    }
    else -> {
        Pair("", "")
    }
}
