/*
 * Loads a user's scene items page by page through NetworkManager and turns each one into a
 * UserMaterial. Reload asks for page 1 and load-more asks for the stored page. The page counter
 * moves only inside the after-render action passed with a successful result, so a failed request
 * leaves it unchanged.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.player.VideoListScopedData

@Serializable
class UserFaceSceneScopedData : VideoListScopedData<UserMaterial>() {

    private var page = 1

    var userId = 0

    override fun doReload(callback: (Result<List<UserMaterial>, Throwable>, doAfterRender: (() -> Unit)?) -> Unit) {
        // A reload always fetches the first page; the next load-more continues with page 2
        NetworkManager.request(UserSceneRequest(userId, 1), UserVideoResponse::class) { it ->
            try {
                val result = it.getOrThrow().requireData()
                callback(
                    Result(result.scene.mapIndexed { index, content ->
                        content.contentToUserMaterial(result.user, index)
                    })
                ) {
                    page = 2
                }
            } catch (e: Throwable) {
                // Any failure, from the request or from requireData, reaches the callback as an
                // error with no after-render action.
                callback(Result(e), null)
            }
        }
    }

    override fun doLoadMore(callback: (Result<List<UserMaterial>, Throwable>, doAfterRender: (() -> Unit)?) -> Unit) {
        NetworkManager.request(UserSceneRequest(userId, page), UserVideoResponse::class) { it ->
            try {
                val result = it.getOrThrow().requireData()
                callback(
                    Result(result.scene.mapIndexed { index, content ->
                        content.contentToUserMaterial(result.user, data.size + index)
                    })
                ) {
                    page++
                }
            } catch (e: Throwable) {
                callback(Result(e), null)
            }
        }
    }

    override fun onLogout() {
        // Resets paging so the next load-more starts again from page 1.
        page = 1
    }

    override val needLogin: Boolean
        get() = false
}
