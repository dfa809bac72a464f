/*
 * Wraps the Kwai SDKs for login and video sharing. initSdk hands the Application to KwaiAuthAPI,
 * whose shared instance login then uses. shareVideo sends a SingleVideoClip request from a new
 * KwaiOpenAPI, and its listener passes each response to handleShareResult, which calls back with
 * null or a BusinessException and then detaches the listener.
 */
package tv.solrozo.components.social

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.kwai.auth.ILoginListener
import com.kwai.auth.KwaiAuthAPI
import com.kwai.auth.login.kwailogin.KwaiAuthRequest
import com.kwai.opensdk.sdk.model.base.BaseResp
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo
import com.kwai.opensdk.sdk.model.postshare.SingleVideoClip
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI
import tv.solrozo.base.BusinessException

object KwaiApiManager {

    fun login(activity: Activity, loginListener: ILoginListener) {
        val request = KwaiAuthRequest.Builder()
            .setAuthMode("code")
            .setLoginType(1)
            .setRequiredScopes("user_info,user_video_info")
            .setState("state_str")
            .setPlatformArray(
                arrayOf(
                    "kwai_app",
                    "nebula_app"
                )
            ).build()
        // The auth outcome reaches loginListener asynchronously, and this method returns nothing.
        KwaiAuthAPI.getInstance().sendRequest(activity, request, loginListener)
    }

    /**
     * Ignores activity and req, and always returns a one-item list holding the URI's string form.
     */
    fun buildMediaAssets(activity: Activity, uri: Uri, req: SingleVideoClip.Req): ArrayList<String> {
        val list: ArrayList<String> = ArrayList<String>()
        list.add(uri.toString())
        return list
    }

    fun initSdk(application: Application) {
        KwaiAuthAPI.init(application)
    }

    fun shareVideo(
        activity: Activity,
        fileUri: Uri,
        function: ((Throwable?)->Unit)? = null
    ): Boolean {
        val api = KwaiOpenAPI(activity)
        //构造req
        val req = SingleVideoClip.Req()

        req.sessionId = api.getOpenAPISessionId()
        req.transaction = "SingleVideoClip"
        req.setPlatformArray(arrayOf(
            "kwai_app",
            "nebula_app"))
        //构造 mediaInfo
        val info = PostShareMediaInfo()
        info.mMultiMediaAssets = buildMediaAssets(activity, fileUri, req)
        info.mTag = "#音画APP"
        info.mDisableFallback = false
        req.mediaInfo = info
        //设置回调处理
        api.addKwaiAPIEventListerer {
            handleShareResult(function, api, it)
        }
        //发起分享
        api.sendReq(req, activity)
        // True only means the request was sent, and the real outcome reaches function later or is
        // dropped when function is null.
        return true
    }

    private fun handleShareResult(
        function: ((Throwable?) -> Unit)?,
        api: KwaiOpenAPI,
        response: BaseResp
    ) {
        // Only errorCode 1 counts as success, so any other code, such as 0, becomes a
        // BusinessException.
        if (response.errorCode == 1) {
            //分享成功
            function?.invoke(null)
        } else {
            // A null errorMsg yields an empty message but keeps the error code.
            function?.invoke(BusinessException(response.errorMsg ?: "", response.errorCode))
        }
        api.removeKwaiAPIEventListerer()
    }
}
