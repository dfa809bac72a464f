/*
 * Pages through the user's works over the network for a shared video list. doReload fetches page
 * 1, stores sum, numbers items from 0 and sets page to 2. doLoadMore fetches the current page and
 * numbers items after those already held. Page changes travel as the callback's second argument;
 * failures pass null, so the page stays put.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.player.VideoListScopedData

@Serializable
class MyWorkScopedData : VideoListScopedData<MyWork>() {
    private var page: Int = 1
    var tabIndex: Int = 0

    override fun doLoadMore(callback: (Result<List<MyWork>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = GetWorkRequest(page)
        NetworkManager.instance.request(request, GetWorkResponse::class) {
            try {
                val result = (it.getOrThrow() as BaseResponse<*>).data as GetWorkResponse
                // Offsets numbering: with 20 items held, the first new item gets index 20.
                val index = data.size
                val newData = result.list.mapIndexed { i, res -> res.toMyWork(i + index, tabIndex) }
                callback(Result(newData)) { ++page }
            } catch (t: Throwable) {
                callback(Result(t), null)
            }
        }
    }

    override fun doReload(callback: (Result<List<MyWork>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = GetWorkRequest(1)
        NetworkManager.instance.request(request, GetWorkResponse::class) {
            try {
                val result = (it.getOrThrow() as BaseResponse<*>).data as GetWorkResponse
                sum = result.sum
                val newData = result.list.mapIndexed { i, res -> res.toMyWork(i, tabIndex) }
                callback(Result(newData)) { page = 2 }
            } catch (t: Throwable) {
                callback(Result(t), null)
            }
        }
    }

    /**
     * Resets paging so the next load after logout starts at page 1.
     */
    override fun onLogout() {
        page = 1
    }
}
