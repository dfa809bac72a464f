/*
 * Receives WeChat pay callbacks: onCreate and onNewIntent both register the app and pass the
 * intent to WXApiManager with this activity as handler, using the new intent parameter in
 * onNewIntent.
 */
package tv.solrozo.wxapi

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import tv.solrozo.components.social.WXApiManager

/**
 * 微信支付回调入口。
 * 必须在应用包根下 [applicationId].wxapi.WXPayEntryActivity。
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXApiManager.registerApp(this)
        WXApiManager.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        WXApiManager.registerApp(this)
        WXApiManager.handleIntent(intent, this)
    }

    /**
     * Requests carry no pay result, so the activity just closes.
     */
    override fun onReq(req: BaseReq?) = finish()

    override fun onResp(resp: BaseResp?) {
        if (resp != null) {
            // Exceptions from the pay handler are swallowed so that finish always runs and the
            // activity never stays open.
            runCatching { WXApiManager.onPayResponse(resp) }
        }
        finish()
    }
}
