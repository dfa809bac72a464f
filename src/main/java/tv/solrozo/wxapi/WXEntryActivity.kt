/*
 * Receives WeChat login and share callbacks and hands them to WXApiManager, passing this activity
 * as the event handler. onCreate and onNewIntent both register the app before handling the intent.
 * A request sends the user back to the splash or main screen before closing; a response is
 * forwarded and the activity simply finishes.
 */
package tv.solrozo.wxapi

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import tv.solrozo.Application
import tv.solrozo.MainActivity
import tv.solrozo.SplashActivity
import tv.solrozo.components.social.WXApiManager

/**
 * 微信登录 / 分享 回调入口。
 * 必须在应用包根下 [applicationId].wxapi.WXEntryActivity。
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXApiManager.registerApp(this)
        WXApiManager.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        WXApiManager.registerApp(this)
        // Uses the intent parameter, not the activity's intent property, which still holds the
        // launching intent because setIntent is not called.
        WXApiManager.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        if (req != null) {
            // runCatching discards any exception, so the redirect and finish still run.
            runCatching { WXApiManager.onShowMessageRequest(req) }
        }
        redispatchAndClose()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null) {
            runCatching { WXApiManager.onAuthResponse(resp) }
        }
        finish()
    }

    /**
     * 把用户接回主应用：
     * - 若启动页仍待显示，重新打开 [SplashActivity] 并带上待处理的 Uri
     * - 否则打开 [MainActivity]
     */
    private fun redispatchAndClose() {
        val application = Application.instance
        if (application.isSplashPending) {
            startActivity(Intent(this, SplashActivity::class.java).apply {
                data = application.consumePendingUri()
            })
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
}
