/*
 * Drives a single flow work screen from its arguments. It reports a video view, picks the local
 * file and playback URL by ownership, and loads comments into the view model. A work counts as the
 * user's own only when the video's user and the signed-in account both exist and share an id. In
 * that case it plays from the origin URL and can expose its local path. Any other work returns no
 * file and plays from the CDN URL.
 */
package tv.solrozo.modules.main.flow

import java.io.File
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.http.toPlainString
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.Result
import tv.solrozo.components.account.AccountManager

class FlowSingleWorkPresenter : BasePresenter<FlowSingleWorkArguments, FlowSingleWorkViewModel>() {
    companion object {
        // Logs the 15s point event when the response meta carries a non-empty "exp" value.
        fun onPointResult(it: Result<*, *>) {
            // Any failure is caught and ignored, so no event is logged. This covers a null or
            // non-BaseResponse result and a missing meta or exp key.
            try {
                val data = (it.getOrNull() as BaseResponse<*>).jsonData
                val meta = data.getValue("meta") as JsonObject
                val exp = meta.getValue("exp").toPlainString()
                if (!exp.isNullOrEmpty()) {
                    StatUtils.logEvent("get_15s_point")
                }
            } catch (e: Throwable) {
            }
        }
    }

    private fun isOwnWork(): Boolean {
        val user = viewModel.arguments.work.video.user
        val account = AccountManager.account
        return user != null && account != null && user.id == account.id
    }

    fun requestBrowserVideo() {
        val videoId = viewModel.arguments.work.id
        // The work id is sent as a JSON string under video_id, wrapped with the browserVideo name.
        val requestBody = BrowserVideoRequestBody("browserVideo", JSONObject().put("video_id", videoId).toString())
        NetworkManager.enqueue(BrowserVideoRequest(requestBody), EmptyModel::class) { onPointResult(it) }
    }

    fun getLocalFile(): File? {
        if (isOwnWork()) {
            return viewModel.arguments.work.localPath
        }
        return null
    }

    fun getVideoUrl(): String {
        if (isOwnWork()) {
            return viewModel.arguments.work.video.originUrl
        }
        return viewModel.arguments.work.video.cdnUrl
    }

    fun showReportToast() {
        showToast("举报成功")
    }

    fun loadComments() {
        launchSilently {
            val response = NetworkManager.execute(GetFlowCommentsRequest(viewModel.arguments.work.id), GetFlowCommentsResponse::class)
            val list = response.data.list
            val desc = viewModel.arguments.work.desc
            // A non-empty description is shown as the first comment, with an empty second field,
            // ahead of the fetched list.
            if (!desc.isNullOrEmpty()) {
                val works = arrayListOf<GetFlowCommentsResponseItem>(GetFlowCommentsResponseItem(desc, ""))
                works.addAll(list)
                viewModel.comments.postValue(works)
            } else {
                viewModel.comments.postValue(list)
            }
        }
    }
}
