/*
 * Shares works and web pages to Weixin, Kwai and Douyin by preparing share data and handing it to
 * each platform's API manager, then reports the outcome through a callback that gets null on
 * success. Weixin shares first download the icon and shrink it into JPEG thumbnail bytes, and work
 * shares take their title, description, URL and icon from a ShareRequest response. After a
 * successful Weixin work share, the response's exp and show_popup values are routed to an in-app
 * action, and after a successful Kwai share the server is notified. Douyin shares poll for a
 * generated description, then fetch a share id, in that order, before sharing the file.
 */
package tv.solrozo.components.social

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.toJsonString
import tv.solrozo.base.utils.Result
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.libraries.utils.ImageUtils

object ShareUtils {
    val instance get() = this

    /**
     * Downloads the URL into a new temp file, loads it as a scaled bitmap with an argument of 100,
     * and compresses it to JPEG at quality 90 to produce the thumbnail bytes.
     */
    private suspend fun downloadIconBytes(url:String):ByteArray{
        val tempFile = FileManager.newTempFile()
        NetworkManager.downloadAndAwait(url, tempFile)
        val result = ImageUtils.loadScaledBitmap(tempFile.absolutePath, 100)
        return ByteArrayOutputStream().use {
            result.compress(Bitmap.CompressFormat.JPEG, 90, it)
            it.toByteArray()
        }
    }


    private fun ignoreResult(it: Result<*, *>) {
    }

    private fun notifyCallback(function: (err: Throwable?) -> Unit, e: Throwable?) {
        function(e)
    }

    suspend fun shareWebpageToWeixin(
        title: String,
        desc: String,
        url: String,
        iconUrl: String,
        scene: WXShareScene,
        function: (err: Throwable?) -> Unit
        ) {
        val iconBytes = downloadIconBytes(iconUrl)
        // An empty title falls back to a fixed default text, so the share never goes out with a
        // blank title; the work share path applies the same rule.
        val title = if (title.isEmpty()){"音画分享"}else{title}
        WXApiManager.shareWebPage(
            WebPageShareData(title = title, description = desc, url = UrlUtils.toFullUrl(url), thumbData = iconBytes, scene = scene),
            {  e ->
                notifyCallback(function, e)
            }

        )
    }

    private fun onKwaiShared(workId: Int, function: (err: Throwable?) -> Unit, e: Throwable?) {
        // Report the share to the server only when it succeeded
        if (e == null) {
            NetworkManager.sendWithClass(
                KwaiShareRequest(workId),
                EmptyModel::class, {ignoreResult(it)})
        }
        // The caller's callback runs whether or not the share failed, and the report request's
        // result is discarded through ignoreResult.
        function(e)
    }

    fun shareWorkToKwai(activity: Activity, workId: Int, fileUri: Uri, callback: (err: Throwable?) -> Unit) {
        StatUtils.trackEvent("share_to_ks", mapOf())
        KwaiApiManager.shareVideo(activity, fileUri) { e ->
            onKwaiShared(workId, callback, e)
        }
    }

    private fun onWeixinShared(request:BaseResponse<ShareResponse>,function: (err: Throwable?) -> Unit, e: Throwable?) {
        if (e == null) {
            // Any exception from reading meta or routing the action is swallowed, so the callback
            // below is still reached.
            try {
                val exp = request.meta.exp
                val showPopup = request.meta.showPopup
                // The action runs only when exp or show_popup is non-null and non-empty; for
                // example, exp "" with show_popup null skips routing entirely.
                if ((exp != null && exp.isNotEmpty()) || (showPopup != null && showPopup.isNotEmpty())) {
                    val map = JsonObject(
                        mapOf(
                            "exp" to JsonPrimitive(exp),
                            "show_popup" to JsonPrimitive(showPopup)
                        )
                    ).toJsonString()
                    ActionRouter.runAction("/main/work/on_experience_change",map, false,false,true)
                }
            } catch (e: Throwable) {
            }
        }
        function(e)
    }

    suspend fun shareWorkToWeixin(workId: Int,platform:Int,scene: WXShareScene,  publish: Boolean=false, isOrigin: Boolean = true, function: (err: Throwable?) -> Unit) {
        StatUtils.trackEvent("share_to_wx", mapOf("session" to scene.name, "publish" to if (publish) "Yes" else "No", "isOrigin" to if(isOrigin) "Yes" else "No"))
        // The whole response is kept, not just its data, so that its meta can be read in
        // onWeixinShared once the share completes.
        val request = NetworkManager.sendAndAwaitClass(ShareRequest(workId,platform),ShareResponse::class)
        val result = request.data

        val iconBytes = downloadIconBytes(result.icon)
        val title = if (result.title.isEmpty()){"音画分享"}else{result.title}
        WXApiManager.shareWebPage(
            WebPageShareData(title = title, description = result.desc, url = UrlUtils.toFullUrl(result.url), thumbData = iconBytes, scene = scene),
        {  e ->
            onWeixinShared(request,function, e)
        }

        )
    }

    suspend fun getShareId(workId: Int):String{
        val shareIdRequest = GetShareIdRequest(workId)
        val shareIdResponse = NetworkManager.sendAndAwaitClass(shareIdRequest,GetShareIdResponse::class)
        val result = shareIdResponse.data
        return result.share_id
    }

    suspend fun getWorkDescribe(workId: Int):String{
        val workDescribeRequest = GetWorkDescribeSubmitRequest(workId)
        val submitResponse = NetworkManager.sendAndAwaitClass(workDescribeRequest,GetWorkDescribeSubmitResponse::class)
        val result = submitResponse.data
        // Poll the submitted task once a second until the description is ready
        while(true){
            // Each query uses the task id from the submit response, or an empty id if none was
            // returned; the loop only ends on a non-null describe or an exception.
            val workDescribeRequest = GetWorkDescribeQueryRequest(result.task_id?:"")
            val queryResponse = NetworkManager.sendAndAwaitClass(workDescribeRequest,GetWorkDescribeResponse::class)
            val result = queryResponse.data
            // Polling stops at the first non-null describe, even if it is an empty string.
            if(result.describe != null){
                return result.describe ?: ""
            }
            delay(1000)
        }
    }

    suspend fun shareWorkToDouyin(activity: Activity,platform:Int,workId: Int, file:File, publish: Boolean=false, isOrigin: Boolean = true, function: (err: Throwable?) -> Unit){
        // These two calls run one after the other, so the share id request waits for however many
        // one-second polls the description takes.
        val describe = getWorkDescribe(workId)
        val shareId = getShareId(workId)
        StatUtils.trackEvent("share_to_dy", mapOf("describe" to describe, "publish" to if (publish) "Yes" else "No", "isOrigin" to if(isOrigin) "Yes" else "No"))
        // The callback goes straight to the Douyin manager, so unlike the Kwai path no server
        // report follows a successful share.
        DouYinApiManager.shareVideo(activity, describe, file, shareId,function)
    }

}
