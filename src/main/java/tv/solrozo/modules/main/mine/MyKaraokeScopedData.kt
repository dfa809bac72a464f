/*
 * Pages the user's karaoke works from the network into a video-list store. Each successful fetch
 * hands the base class a commit lambda that moves page, and a failure passes null, so page moves
 * only on success. Every item is mapped with the current tabIndex.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.player.VideoListScopedData

@Serializable
class MyKaraokeScopedData : VideoListScopedData<MyWork>() {
    /**
     * The page loadMore requests next; onLogout resets it to 1.
     */
    private var page = 1

    var tabIndex: Int = 0

    override fun doReload(callback: (Result<List<MyWork>, Throwable>, (() -> Unit)?) -> Unit) {
        NetworkManager.instance.request(GetMyKaraokeWorksRequest(1), GetMyKaraokeWorksResponse::class) { result ->
            try {
                val dataResult = result.getOrThrow().data
                // The total is refreshed only on reload.
                this.sum = dataResult.sum
                callback(
                    Result(dataResult.list.mapIndexed { i, mediaModel -> mediaModel.toMyWork(i, tabIndex) })
                ) {
                    // After page 1 is reloaded, the next loadMore asks for page 2.
                    this.page = 2
                }
            } catch (t: Throwable) {
                callback.invoke(Result(t), null)
            }
        }
    }

    override fun doLoadMore(callback: (Result<List<MyWork>, Throwable>, (() -> Unit)?) -> Unit) {
        NetworkManager.instance.request(GetMyKaraokeWorksRequest(page), GetMyKaraokeWorksResponse::class) { result ->
            try {
                val list = result.getOrThrow().data.list
                // New items continue the existing indexes: with 20 items held, the next page maps
                // to indexes 20, 21 and so on.
                val offset = data.size
                callback(Result(list.mapIndexed { i, mediaModel -> mediaModel.toMyWork(i + offset, tabIndex) })) {
                    this.page++
                }
            } catch (t: Throwable) {
                callback(Result(t), null)
            }
        }
    }

    override fun onLogout() {
        page = 1
    }
}
