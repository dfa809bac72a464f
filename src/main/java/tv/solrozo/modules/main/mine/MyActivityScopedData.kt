/*
 * Loads the user's activity works page by page for a video list. Each response item becomes a
 * MyWork tagged with the current tabIndex and a running position. Reload fetches page 1 and
 * records the total sum, while load-more fetches the stored page. The page counter moves only
 * inside the lambda handed to the callback, so it changes only when that lambda is run.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.player.VideoListScopedData

@Serializable
class MyActivityScopedData : VideoListScopedData<MyWork>() {
    /**
     * Next page for doLoadMore to request. It resets to 1 on logout and becomes 2 after a reload's
     * step runs.
     */
    private var page: Int = 1

    var tabIndex: Int = 0

    override fun doLoadMore(callback: (Result<List<MyWork>, Throwable>, (() -> Unit)?) -> Unit) {

        val request = GetMyActivityWorksRequest(page)

        NetworkManager.instance.send(
            request,
            GetMyActivityWorksResponse::class
        ) {
            try {
                val response =
                    (it.value as BaseResponse<*>).data as GetMyActivityWorksResponse

                // Positions continue from the items already held: with 20 loaded and 10 returned,
                // the new works get positions 20 to 29.
                val v = data.size

                val list =
                    response.list.mapIndexed { index, item ->
                        item.toMyWork(
                            index + v,
                            this.tabIndex
                        )
                    }

                callback(Result(list)) {
                    this.page++
                }
            } catch (ex: Throwable) {
                // Any failure, including a failed cast of the response, passes null as the step,
                // so page stays where it was.
                callback(Result(ex), null)
            }
        }
    }

    override fun doReload(callback: (Result<List<MyWork>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = GetMyActivityWorksRequest(1)

        NetworkManager.instance.send(
            request,
            GetMyActivityWorksResponse::class
        ) {
            try {
                val response =
                    (it.value as BaseResponse<*>).data as GetMyActivityWorksResponse

                this.sum = response.sum
                val list =
                    response.list.mapIndexed { index, item ->
                        item.toMyWork(index, this.tabIndex)
                    }

                callback(Result(list)) {
                    this.page = 2
                }
            } catch (ex: Throwable) {
                callback(Result(ex), null)
            }
        }
    }

    override fun onLogout() {
        this.page = 1
    }
}
