/*
 * Fetches a scene's VideoItem list one page at a time for the video player list. Both loaders hand
 * results to the caller's callback. Page and useCountText change only inside the completion passed
 * along, so they update only if the caller runs it.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.Result
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.network.NetworkManager

@Serializable
class CopyWorkScopedData : VideoPlayerListScopedData() {

    var useCountText = ""

    /**
     * Must be set before either loader runs, or reading video.scene throws.
     */
    lateinit var video: VideoItem

    // Next page to request from the server
    private var page = 1

    override fun doReload(callback: (Result<List<VideoItem>, Throwable>, completion: (() -> Unit)?) -> Unit) {
        // Reload always asks for page 1, so the next load-more starts at 2.
        val req = CopyWorkListRequest(video.scene, 1)
        NetworkManager.send(req, CopyWorkListResponse::class) { result ->
            try {
                val data = result.get().data
                callback.invoke(Result(data.list)) {
                    this.page = 2
                    this.useCountText = data.use_amount_string
                }
            } catch (e: Throwable) {
                // The null completion leaves page and useCountText unchanged after a failure.
                callback.invoke(Result(e), null)
            }
        }
    }

    override fun doLoadMore(callback: (Result<List<VideoItem>, Throwable>, completion: (() -> Unit)?) -> Unit) {
        val req = CopyWorkListRequest(video.scene, page)
        NetworkManager.send(req, CopyWorkListResponse::class) { result ->
            try {
                val data = result.get().data
                callback.invoke(Result(data.list)) {
                    // Example: after a reload page is 2; a load-more requests 2, then sets page to
                    // 3.
                    this.page += 1
                    this.useCountText = data.use_amount_string
                }
            } catch (e: Throwable) {
                callback.invoke(Result(e), null)
            }
        }
    }

    override fun onLogout() {
        page = 1
    }

}
