/*
 * Pages through a user's scene videos, turning each scene entry into a UserMaterial that carries
 * its position in the whole list. Load more asks for the current page and reload asks for page 1.
 * Each passes its results with a closure that moves the page counter, while a failure passes no
 * closure and leaves the counter unchanged.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.player.VideoListScopedData

@Serializable
class UserSceneScopedData : VideoListScopedData<UserMaterial>() {

    private var page: Int = 1

    var userId: Int = 0

    override fun doLoadMore(callback: (Result<List<UserMaterial>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = UserSceneRequest(userId, page)
        NetworkManager.send(request, UserVideoResponse::class){
            try {
                val data = it.value.data
                // New items are numbered after those already held, so with 20 loaded the first new
                // one gets index 20.
                val startIndex = this.data.size
                val videos = data.scene.mapIndexed { index, content ->
                    content.contentToUserMaterial(data.user, index + startIndex)
                }
                callback(Result(videos)){
                    page ++
                }

            }catch (error: Throwable){
                callback(Result(error), null)
            }
        }
    }

    override fun doReload(callback: (Result<List<UserMaterial>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = UserSceneRequest(userId, 1)
        NetworkManager.send(request, UserVideoResponse::class){
            try {
                val data = it.value.data
                val startIndex = 0
                val videos = data.scene.mapIndexed { index, content ->
                    content.contentToUserMaterial(data.user, index + startIndex)
                }
                callback(Result(videos)){
                    // Page 1 was just fetched, so the next load more asks for page 2.
                    page = 2
                }

            }catch (error: Throwable){
                callback(Result(error), null)
            }
        }
    }

    override fun onLogout() {
        page = 1
    }

    override val needLogin: Boolean
        get() = false

}
