/*
 * Loads the user's face materials as a pageable video list. Reload asks for the first page with an
 * empty cursor, and load-more sends the stored cursor. Both map server items to MyMaterial with
 * running indices. The new cursor is stored only inside the commit callback handed to the base
 * class, so it changes only if that callback runs. Logout clears the cursor.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.player.VideoListScopedData

@Serializable
class MyFaceMaterialScopedData : VideoListScopedData<MyMaterial>() {

    // Paging cursor returned by the server, sent with the next load-more request
    private var requestSeq: String? = null

    override fun doReload(callback: (Result<List<MyMaterial>, Throwable>, (() -> Unit)?) -> Unit) {
        NetworkManager.send(MyFaceSceneRequest(""), MyFaceSceneResponse::class) { result ->
            try {
                val response = result.getOrThrow().requireData()
                // Only reload sets the total, from the server's count.
                sum = response.count
                callback(Result(
                    response.list.mapIndexed { index, faceFlowItem ->
                        faceFlowItem.faceFlowItemToMyMaterial(index)
                    }
                )) {
                    requestSeq = response.seq
                }
            } catch (e: Throwable) {
                // Passing null as the commit leaves the cursor unchanged after a failed request.
                callback(Result(e), null)
            }
        }
    }

    override fun doLoadMore(callback: (Result<List<MyMaterial>, Throwable>, (() -> Unit)?) -> Unit) {
        NetworkManager.send(MyFaceSceneRequest(requestSeq), MyFaceSceneResponse::class) { result ->
            try {
                val response = result.getOrThrow().requireData()
                // Indices continue from the items already held. For example, with 20 loaded items
                // the first new item gets index 20.
                val size = data.size
                callback(Result(
                    response.list.mapIndexed { index, faceFlowItem ->
                        faceFlowItem.faceFlowItemToMyMaterial(index + size)
                    }
                )) {
                    requestSeq = response.seq
                }
            } catch (e: Throwable) {
                callback(Result(e), null)
            }
        }
    }

    override fun onLogout() {
        requestSeq = null
    }
}
