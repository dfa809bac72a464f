/*
 * Connects JPush to the backend. registerCid and reportVendorToken each take a value or fall back
 * to the persisted one, save it again, and send it to the server without using the response.
 * initPush configures and starts the SDK and subscribes this object to EventBus. On OPPO devices
 * from Android O up, it also creates a notification channel. Each login re-sends the stored vendor
 * token.
 */
package tv.solrozo.modules.main.components

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.account.LogoutEvent
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.io.saveToModelStore
import tv.solrozo.base.utils.Result

object JGPushManager {

    fun registerCid(cid: String? = null) {
        var actualCid = cid
        // A null argument means resend: the cid saved by an earlier call is reused, and if none
        // was saved, nothing is sent.
        if (actualCid == null) {
            val savedData = ModelReader.loadPersistedModel(JGPushData::class)
            actualCid = savedData?.cid
        }
        if (actualCid == null) return

        // Saving before the request lets a later call with no argument resend the same cid.
        saveToModelStore(JGPushData(cid = actualCid))

        val request = RegisterJGPushRequest(body = RegisterJGPushRequestBody(registration_id = actualCid))
        NetworkManager.sendRequest(request, EmptyModel::class, ::onRegisterResult)
    }

    private fun onRegisterResult(result: Result<*, *>) {
    }

    fun reportVendorToken(vendorToken: String? = null) {
        var actualToken = vendorToken
        // Same fallback as registerCid, using the VendorTokenBody saved by an earlier report.
        if (actualToken == null) {
            val savedData = ModelReader.loadPersistedModel(VendorTokenBody::class)
            actualToken = savedData?.vendor_token
        }
        if (actualToken == null) return

        saveToModelStore(VendorTokenBody(vendor_token = actualToken))

        val request = ReportTokenRequest(body = VendorTokenBody(vendor_token = actualToken))
        NetworkManager.sendRequest(request, EmptyModel::class, ::onReportTokenResult)
    }

    private fun onReportTokenResult(result: Result<*, *>) {
    }

    /**
     * Lets callers pass their own autoStop value, while initPush always passes true.
     */
    fun setCollectionAuth(application: Application, autoStop: Boolean) {
        JCollectionAuth.setAuth(application, autoStop)
    }

    fun initPush(context: Context) {
        JPushInterface.setDebugMode(false)

        JCollectionAuth.setAuth(context, true)

        JPushInterface.init(context)

        // This registration is what makes onLogin receive events. greenrobot EventBus throws if
        // the same subscriber registers twice, so initPush must run only once.
        EventBus.getDefault().register(this)

        // OPPO 机型单独创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.MANUFACTURER!!.contains("OPPO", ignoreCase = true)) {
                val channel = NotificationChannel(
                    "msg_inter",
                    "星河通知",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.setDescription("能及时收到其他用户给您的作品的点赞评论")
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * BACKGROUND mode keeps the persisted-token read and the request off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLogin(event: LoginEvent) {
        reportVendorToken()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLogout(event: LogoutEvent) {
        // no-op
    }
}
