/*
 * Loads a user's works page by page into the shared video list, keeping its own page counter
 * alongside userId. doReload always fetches page 1, while doLoadMore fetches the current page.
 * Each success hands the list a closure that moves the counter only when the caller runs it.
 * Failures return no closure, so the counter stays put.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.player.VideoListScopedData

@Serializable
class UserWorkScopedData : VideoListScopedData<UserWork>() {
    private var page = 1
    var userId = 0
    override val needLogin: Boolean
        get() = false

    /**
     * Logout restarts paging at page 1, while userId keeps its value.
     */
    override fun onLogout() {
        page = 1
    }

    override fun doLoadMore(callback: (Result<List<UserWork>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = UserWorkRequest(userId, page)
        NetworkManager.request(
            request,
            UserVideoResponse::class
        ) { result ->
            try {
                val response = result.value.data
                val size = data.size
                // Positions continue after the items already loaded
                val collection = response.scene.mapIndexed { i, it -> it.toUserWork(response.user, i + size) }
                // page advances only when the caller invokes this closure, not when the response
                // arrives.
                callback(Result(collection)) {
                    page += 1
                }
            } catch (throwable: Throwable) {
                callback(Result(throwable), null)
            }
        }
    }

    override fun doReload(callback: (Result<List<UserWork>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = UserWorkRequest(userId, 1)
        NetworkManager.request(
            request,
            UserVideoResponse::class
        ) { result ->
            try {
                val response = result.value.data
                val collection = response.scene.mapIndexed { i, it -> it.toUserWork(response.user, i) }
                callback(Result(collection)) {
                    // Page 1 is now loaded, so the next doLoadMore requests page 2.
                    page = 2
                }
            } catch (throwable: Throwable) {
                callback(Result(throwable), null)
            }
        }
    }
}
