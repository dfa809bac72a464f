/*
 * Supplies one work's scenes to the video list. A reload sends one request for workId and turns
 * each returned item into a UserMaterial that carries its position. Load-more always reports
 * NoneException, so no further pages ever arrive.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import tv.solrozo.base.NoneException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.modules.solrozo.scene.UserMaterial
import tv.solrozo.modules.solrozo.scene.contentToUserMaterial

@Serializable
class WorkSceneScopedData : VideoListScopedData<UserMaterial>() {
    var workId: Int = 0
    private var page: Int = 1

    override fun doLoadMore(callback: (result: Result<List<UserMaterial>, Throwable>, cb: (() -> Unit)?) -> Unit) {
        callback(Result.error(NoneException()), null)
    }

    override fun doReload(callback: (result: Result<List<UserMaterial>, Throwable>, cb: (() -> Unit)?) -> Unit) {
        NetworkManager.sendWithClass(SceneListRequest(workId), SceneListResponse::class) {
            // Errors from the response and from converting any item are caught together and passed
            // on as an error result, so a partial list is never delivered.
            try {
                val list = it.getOrThrow().data.list.mapIndexed { index, item ->
                    item.scene.contentToUserMaterial(item.user, index)
                }
                callback(Result.success(list), null)
            } catch (t: Throwable) {
                callback(Result.error(t), null)
            }
        }
    }

    override fun onLogout() {
        page = 1
    }
}
