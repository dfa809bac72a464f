/*
 * Loads one video's scene list in a single request on reload; load-more always reports
 * NoneExecption, so the list ends at the first response.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.NoneExecption
import tv.solrozo.base.Result
import tv.solrozo.main.base.model.Video
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.network.NetworkManager

@Serializable
class SceneListScopedData : VideoPlayerListScopedData() {

    /**
     * Must be set before doReload, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var video: Video

    private var page: Int = 1

    override fun doReload(callback: (Result<List<VideoItem>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = SceneListRequest(video)
        NetworkManager.send(request, SceneListResponse::class) {
            // Errors from get() reach the caller as a failed Result, never as a throw.
            try {
                val result = it.get()
                callback(Result(result.data.list), null)
            } catch (e: Throwable) {
                callback(Result(e), null)
            }
        }
    }

    override fun doLoadMore(callback: (Result<List<VideoItem>, Throwable>, (() -> Unit)?) -> Unit) {
        callback(Result(NoneExecption()), null)
    }

    override fun onLogout() {
        page = 1
    }
}
