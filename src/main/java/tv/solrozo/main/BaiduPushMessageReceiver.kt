/*
 * Handles Baidu push callbacks by logging each one under the PushMessageReceiver tag. Only a
 * successful bind has an effect beyond logging. When onBind reports errorCode 0, it wraps the push
 * channel id and the device udid in a RegisterPushRequest and sends it through NetworkManager,
 * ignoring the reply. Unbinding, tag operations, pass-through messages and notifications are only
 * written to the log.
 */
package tv.solrozo.main

import android.content.Context
import android.util.Log
import com.baidu.android.pushservice.PushMessageReceiver
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.libraries.utils.Device

class BaiduPushMessageReceiver : PushMessageReceiver() {
    override fun onBind(
        context: Context?,
        errorCode: Int,
        appid: String,
        userId: String,
        channelId: String,
        requestId: String
    ) {
        Log.d(
            "PushMessageReceiver", "onBind errorCode=" + errorCode + " appid=" + appid
                    + " userId=" + userId + " channelId=" + channelId + " requestId=" + requestId
        )
        // Zero means the bind succeeded. With any other code, the bind is logged and nothing is
        // sent.
        if (errorCode == 0) {
            val request = RegisterPushRequest(
                RegisterPushRequestBody(
                    channelId, Device.getUdid(BaseApplication.instance)
                )
            )
            // The response is parsed as EmptyModel and the callback is empty, so neither the
            // result nor a failure is acted on here.
            NetworkManager.send(request, EmptyModel::class) { }
        }
    }

    override fun onUnbind(context: Context?, errorCode: Int, requestId: String) {
        Log.d(
            "PushMessageReceiver",
            "onUnbind errorCode=" + errorCode + " requestId = " + requestId
        )
        // Unbinding only logs. Nothing tells the server to drop the channel registered in onBind.
        if (errorCode == 0) {
            Log.d("PushMessageReceiver", "解绑成功")
        }
    }

    override fun onSetTags(
        context: Context?, errorCode: Int, successTags: List<String>,
        failTags: List<String>, requestId: String
    ) {
        Log.d(
            "PushMessageReceiver", "onSetTags errorCode=" + errorCode + " successTags=" +
                    successTags + " failTags=" + failTags + " requestId=" + requestId
        )
    }

    override fun onDelTags(
        context: Context?, errorCode: Int, successTags: List<String>,
        failTags: List<String>, requestId: String
    ) {
        Log.d(
            "PushMessageReceiver", "onDelTags errorCode=" + errorCode + " successTags=" +
                    successTags + " failTags=" + failTags + " requestId=" + requestId
        )
    }

    override fun onListTags(
        context: Context?, errorCode: Int, tags: List<String>, requestId: String?
    ) {
        Log.d(
            "PushMessageReceiver", "onListTags errorCode=$errorCode tags=$tags"
        )
    }

    override fun onMessage(
        context: Context?, message: String, customContentString: String
    ) {
        // The pass-through message and its custom content are logged but not otherwise handled.
        Log.d(
            "PushMessageReceiver", "透传消息 onMessage=\"" + message +
                    "\" customContentString=" + customContentString
        )
    }

    override fun onNotificationClicked(
        context: Context?, title: String,
        description: String, customContentString: String
    ) {
        // A notification click opens no screen from here; its title, description and custom
        // content are only logged.
        Log.d(
            "PushMessageReceiver", "通知点击 onNotificationClicked" +
                    " title=\"" + title + "\" description=\"" + description +
                    "\" customContent=" + customContentString
        )
    }

    override fun onNotificationArrived(
        context: Context?, title: String,
        description: String, customContentString: String
    ) {
        Log.d(
            "PushMessageReceiver", "通知到达 onNotificationArrived " +
                    " title=\"" + title + "\" description=\"" + description +
                    "\" customContent=" + customContentString
        )
    }
}
