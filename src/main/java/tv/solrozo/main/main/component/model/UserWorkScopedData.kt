/*
 * Pages through a user's works with UserWorkRequest and turns each Video into a VideoItem paired
 * with the response's user. The page counter changes only inside the onSuccess closure handed to
 * callback, so it advances only if the caller runs that closure.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.Result
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.network.NetworkManager

@Serializable
class UserWorkScopedData: VideoPlayerListScopedData() {
    private var page: Int = 1
    var userId: Int = 0

    override fun doReload(callback: (Result<List<VideoItem>, Throwable>, onSuccess: (() -> Unit)?) -> Unit) {
        // A reload always fetches the first page; the next load-more continues at page 2
        NetworkManager.send(UserWorkRequest(userId, 1), UserVideoResponse::class) { result ->
            try {
                val data = result.get().data
                callback(Result(data.scene.map { VideoItem(it, data.user) })) {
                    page = 2
                }
            } catch (e: Throwable) {
                // Errors from result.get() or from the mapping go back with a null onSuccess, so
                // page keeps its value.
                callback(Result(e), null)
            }
        }
    }

    override fun doLoadMore(callback: (Result<List<VideoItem>, Throwable>, onSuccess: (() -> Unit)?) -> Unit) {
        NetworkManager.send(UserWorkRequest(userId, page), UserVideoResponse::class) { result ->
            try {
                val data = result.get().data
                callback(Result(data.scene.map { VideoItem(it, data.user) })) {
                    // After a reload sets page to 2, a load-more asks for page 2 and, once
                    // confirmed, page becomes 3.
                    page += 1
                }
            } catch (e: Throwable) {
                callback(Result(e), null)
            }
        }
    }

    override fun onLogout() {
        page = 1
    }
}
