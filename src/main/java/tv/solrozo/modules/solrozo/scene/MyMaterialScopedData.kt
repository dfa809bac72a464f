/*
 * Fetches pages of materials from the scene endpoint for a video list. Reload sends an empty seq,
 * records the total amount and numbers items from 0. Load-more sends the seq from the last page
 * and numbers items after the loaded data. The next seq is saved only inside the closure handed to
 * the callback, and logout clears it.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.player.VideoListScopedData

@Serializable
class MyMaterialScopedData : VideoListScopedData<MyMaterial>() {

    /**
     * Cursor for the next page. It is null until a closure stores one and again after logout.
     */
    private var requestSeq: String? = null

    override fun doLoadMore(callback: (Result<List<MyMaterial>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = MySceneRequest(requestSeq)
        NetworkManager.request(request, MySceneResponse::class) { result ->
            try {
                val response = result.getOrThrow().requireData()
                // Positions continue after the loaded items, so with 20 items in data the first
                // new item gets 20.
                callback(Result(response.list.mapIndexed { index, flowItem ->
                    flowItem.flowItemToMyMaterial(data.size + index)
                })) {
                    requestSeq = response.seq
                }
            } catch (tr: Throwable) {
                // A failure passes no closure, so requestSeq keeps its old value.
                callback(Result(tr), null)
            }
        }
    }

    override fun doReload(callback: (Result<List<MyMaterial>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = MySceneRequest("")
        NetworkManager.request(request, MySceneResponse::class) { result ->
            try {
                val response = result.getOrThrow().requireData()
                sum = response.amount
                callback(Result(response.list.mapIndexed { index, flowItem ->
                    flowItem.flowItemToMyMaterial(index)
                })) {
                    requestSeq = response.seq
                }
            } catch (tr: Throwable) {
                callback(Result(tr), null)
            }
        }
    }

    override fun onLogout() {
        requestSeq = null
    }
}
