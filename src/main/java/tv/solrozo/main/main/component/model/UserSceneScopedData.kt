/*
 * Fetches a user's scenes page by page through NetworkManager and maps each scene to a VideoItem
 * carrying the response's user. On success the callback also gets a lambda that updates page; on
 * failure it gets null.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.Result
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.network.NetworkManager

@Serializable
internal class UserSceneScopedData: VideoPlayerListScopedData() {
    /**
     * This is the page that doLoadMore asks for next. A committed reload sets it to 2 because
     * reload always fetches page 1.
     */
    private var page: Int = 1
    var userId: Int = 0

    override fun doReload(callback: (Result<List<VideoItem>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = UserSceneRequest(userId, 1)

        NetworkManager.send(request, UserVideoResponse::class) { result ->
            try {
                val data = result.get().data

                val list = data.scene.map { VideoItem(it, data.user) }
                // The next page is only advanced once the caller accepts the result
                callback(Result(list)) {
                    page = 2
                }
            } catch (t: Throwable) {
                // Any throw inside the try reaches the callback here as a failed Result, and page
                // stays unchanged.
                callback(Result(t), null)
            }
        }
    }

    override fun doLoadMore(callback: (Result<List<VideoItem>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = UserSceneRequest(userId, page)

        NetworkManager.send(request, UserVideoResponse::class) { result ->
            try {
                val data = result.get().data

                val list = data.scene.map { VideoItem(it, data.user) }
                callback(Result(list)) {
                    page++
                }
            } catch (t: Throwable) {
                callback(Result(t), null)
            }
        }
    }

    override fun onLogout() {
        // Only page is reset; userId keeps its value.
        page = 1
    }
}
