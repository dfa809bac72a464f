/*
 * Connects the app to the Douyin open SDK for login authorization and video sharing. initSdk hands
 * the SDK factory this app's client key, and authorize and shareVideo build an API object from
 * that factory for a given activity. Each request stores its callback in a field before sending.
 * handleResponse is later fed the SDK's reply, runs the matching stored callback and clears it.
 * Only one callback of each kind is held, so a new request replaces one still waiting.
 */
package tv.solrozo.components.social

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.ShareParam
import com.bytedance.sdk.open.aweme.base.TitleObject
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.utils.IDData
import tv.solrozo.base.utils.IDMap
import tv.solrozo.base.utils.Result
import java.io.File

/**
 * The Douyin open-platform client key of this app.
 */
private val douYinIdMap: IDMap<String> = IDData.douYinKeys

object DouYinApiManager {
    /**
     * Returns the object itself, so callers can reach it through an instance property.
     */
    val instance get() = this

    /**
     * Set by authorize and cleared by handleResponse after one call, so each authorization result
     * reaches at most one callback.
     */
    private var authCallback: ((Result<String, Throwable>) -> Unit)? = null
    private var shareErrorCallback: ((Throwable?) -> Unit)? = null

    /**
     * The Boolean is the SDK's answer on sending the request, not the login outcome, which arrives
     * through handleResponse.
     */
    fun authorize(activity: Activity, callback: (Result<String, Throwable>) -> Unit): Boolean {
        authCallback = callback
        return DouYinOpenApiFactory.create(activity).authorize(Authorization.Request().apply {
            scope = "user_info"
        })
    }

    /**
     * The authority must match a FileProvider declared for this app, or getUriForFile throws. Read
     * access is granted to three Douyin app packages because whichever one is installed must open
     * the video.
     */
    fun grantShareFileUri(file: File): String {
        val uri = FileProvider.getUriForFile(
            BaseApplication.instance,
            BaseApplication.instance.appName + ".fileprovider",
            file
        )
        BaseApplication.instance.grantUriPermission(
            "com.ss.android.ugc.aweme",
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )   //分享视频uri授权
        BaseApplication.instance.grantUriPermission(
            "com.ss.android.ugc.aweme.lite",
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        BaseApplication.instance.grantUriPermission(
            "com.ss.android.ugc.live",
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        return uri.toString()
    }

    fun initSdk() {
        // Uses the key that douYinIdMap currently selects.
        DouYinOpenApiFactory.init(DouYinOpenConfig(douYinIdMap.current()))
    }

    fun handleResponse(resp: BaseResp) {
        // 4: share response, 2: authorization response
        if (resp.type == 4) {
            // A type-4 response that is not a Share.Response is ignored, and the stored share
            // callback stays in place.
            val shareResp = resp as? Share.Response
            if (shareResp != null) {
                if (shareResp.isSuccess) {
                    // A null argument means the share succeeded.
                    shareErrorCallback?.invoke(null)
                } else {
                    shareErrorCallback?.invoke(
                        BusinessException(
                            shareResp.errorMsg,
                            shareResp.errorCode
                        )
                    )
                }
                shareErrorCallback = null
            }
        } else if (resp.type == 2) {
            resp as Authorization.Response
            if (resp.isSuccess) {
                authCallback?.invoke(Result(resp.authCode!!))
            } else {
                authCallback?.invoke(
                    Result(
                        BusinessException(
                            resp.errorMsg,
                            resp.errorCode
                        )
                    )
                )
            }
            // Cleared so that a repeated response cannot call the same callback again.
            authCallback = null
        }
    }

    fun shareVideo(
        activity: Activity,
        title: String,
        file: File,
        shareId: String,
        errorCallback: ((Throwable?) -> Unit)? = null
    ): Boolean {
        val api = DouYinOpenApiFactory.create(activity)
        // Stored before sending so the reply from handleResponse can find it.
        shareErrorCallback = errorCallback
        val shared = api.share(Share.Request().apply {
            // Publish mode is requested only when the installed app supports it.
            if (api.isAppSupportShareToPublish) {
                shareToPublish = true
            }
            // Passes the share id along with the request.
            mState = shareId
            newShare = true
            mMediaContent = MediaContent().apply {
                mMediaObject = VideoObject().apply {
                    // Douyin gets a content URI with read grants, not a raw file path.
                    mVideoPaths = arrayListOf(grantShareFileUri(file))
                }
            }
            shareParam = ShareParam().apply {
                titleObject = TitleObject().apply {
                    this.title = title
                }
            }
        })
        // False when the share request could not be sent. errorCallback is then invoked at once.
        // Otherwise the real outcome comes later through errorCallback.
        if (!shared) {
            // Cleared so a stray later reply cannot call the callback a second time.
            shareErrorCallback = null
            errorCallback?.invoke(IllegalStateException("Share request was not sent"))
        }
        return shared
    }
}
