/*
 * Fetches video search results page by page for the query in word and searchType, keeping a paging
 * cursor in seq. Reload requests without a cursor and load-more sends the stored one. Both pass
 * the new cursor only inside the second lambda given to the callback, so seq changes only when the
 * base class invokes it.
 */
package tv.solrozo.modules.main.main.search

import kotlinx.serialization.Serializable
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.player.VideoListScopedData
import tv.solrozo.modules.main.components.work.PlayableWork

/**
 * 搜索作品数据管理
 */
@Serializable
class SearchWorkScopedData : VideoListScopedData<PlayableWork>() {

    /**
     * Null means the next request starts at the first page; it is reset on an empty query and on
     * logout.
     */
    private var seq: String? = null

    var searchType = ""

    var word = ""

    override fun doLoadMore(callback: (result: Result<List<PlayableWork>, Throwable>, onCancel: (() -> Unit)?) -> Unit) {

        val request = SearchRequest(searchType, word, seq)
        NetworkManager.instance.sendRequest(request, VideoSearchResponse::class) { result ->
            try {
                val response = result.value.data

                // Indexes continue after items already loaded, e.g. with 20 loaded the first new
                // work gets index 20.
                val offset = data.size
                callback(
                    Result(response.list.mapIndexed { index, res ->
                        res.scene.toPlayableWork(res.user, index + offset)
                    })
                ) {
                    seq = response.seq
                }
            } catch (e: Throwable) {
                // Any failure while reading the response is reported with no lambda, so seq keeps
                // its previous value.
                callback(Result(e), null)
            }
        }
    }

    override fun doReload(callback: (result: Result<List<PlayableWork>, Throwable>, onCancel: (() -> Unit)?) -> Unit) {
        // An empty query yields an empty list without any network request.
        if (word.isEmpty()) {
            callback(Result(emptyList())) {
                seq = null
            }
            return
        }
        // The cursor is deliberately null here, and indexes restart at 0.
        val request = SearchRequest(searchType, word, null)
        NetworkManager.instance.sendRequest(request, VideoSearchResponse::class) { result ->
            try {
                val response = result.value.data
                callback(
                    Result(
                        response.list.mapIndexed { index, res ->
                            res.scene.toPlayableWork(res.user, index)
                        }
                    )
                ) {
                    seq = response.seq
                }
            } catch (e: Throwable) {
                callback(Result(e), null)
            }
        }
    }

    override val needLogin: Boolean
        get() = false

    override fun onLogout() {
        seq = null
    }

}
