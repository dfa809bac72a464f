/*
 * Pages through one user's works for a video list. Each request fetches one page of the user's
 * activity and maps its scene entries into UserWork items with running list indexes. The page
 * counter moves only when the caller runs the commit lambda that comes with a successful result,
 * so a failed load retries the same page.
 */
package tv.solrozo.modules.main.user

import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.player.VideoListScopedData
import kotlinx.serialization.Serializable

@Serializable
class UserActivityScopedData : VideoListScopedData<UserWork>() {

    /**
     * Next page to request. doReload and onLogout reset it.
     */
    private var page = 1

    /**
     * Must be set before loading, since every request sends it.
     */
    var userId: Int = 0

    override val needLogin: Boolean
        get() = false

    override fun doLoadMore(callback: (Result<List<UserWork>, Throwable>, (() -> Unit)?) -> Unit) {
        val data = this
        NetworkManager.send(
            UserActivityRequest(userId, page),
            UserVideoResponse::class
        ) {
            try {
                val userVideoResponse = it.getOrThrow().data
                // Indexes continue from the items already held: with 20 loaded, the first item of
                // the next page gets index 20.
                val startIndex = data.data.size
                val userWorks =
                    userVideoResponse.scene.mapIndexed { index, userVideoContent ->
                        userVideoContent.toUserWork(
                            userVideoResponse.user,
                            startIndex + index
                        )
                    }
                callback(
                    Result(userWorks)
                ) { data.page++ }
            } catch (throwable: Throwable) {
                // A failure passes no commit lambda, so page keeps its value.
                callback(Result(throwable), null)
            }
        }
    }

    override fun doReload(callback: (Result<List<UserWork>, Throwable>, (() -> Unit)?) -> Unit) {
        page = 1
        val data = this
        NetworkManager.send(
            UserActivityRequest(userId, 1),
            UserVideoResponse::class
        ) {
            try {
                val userVideoResponse = it.getOrThrow().data
                val userWorks =
                    userVideoResponse.scene.mapIndexed { index, userVideoContent ->
                        userVideoContent.toUserWork(userVideoResponse.user, index)
                    }
                // The first page is loaded, so the next load continues with page 2
                callback(
                    Result(userWorks)
                ) { data.page = 2 }
            } catch (throwable: Throwable) {
                callback(Result(throwable), null)
            }
        }
    }

    override fun onLogout() {
        page = 1
    }

}
