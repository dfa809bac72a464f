/*
 * Pages gallery works from the network into a video list: reload always fetches page 1, and
 * load-more fetches the current page. Each clip becomes a MyWork tagged with tabIndex. The page
 * counter changes only inside the lambda handed to the callback, so progress depends on the
 * receiver invoking it.
 */
package tv.solrozo.modules.main.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.player.VideoListScopedData
import tv.solrozo.modules.main.mine.MyWork

@Serializable
class MainGalleryScopedData : VideoListScopedData<MyWork>() {

    /**
     * Next page for doLoadMore; reload sets it to 2 and logout resets it to 1.
     */
    private var page = 1

    var tabIndex = 0

    override fun doLoadMore(callback: (Result<List<MyWork>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = GetGalleryWorkRequest(page)
        NetworkManager.instance.send(request, GetGalleryWorkResponse::class) { result ->
            try {
                val response = result.getOrThrow().data
                // Offsets new indices past held items, e.g. with 10 items already held, the first
                // fetched clip gets index 10.
                val size = data.size
                val list = response.list.mapIndexed { index, clip ->
                    clip.toMyWork(index + size, tabIndex)
                }
                callback(Result(list)) {
                    page++
                }
            } catch (e: Throwable) {
                // Failures pass a null lambda, so page stays unchanged and the same page is
                // requested next time.
                callback(Result(e), null)
            }
        }
    }

    override fun doReload(callback: (Result<List<MyWork>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = GetGalleryWorkRequest(1)
        NetworkManager.instance.send(request, GetGalleryWorkResponse::class) { result ->
            try {
                // Indices restart at 0 because a reload fetches page 1.
                val list = result.getOrThrow().data.list.mapIndexed { index, clip ->
                    clip.toMyWork(index, tabIndex)
                }
                callback(Result(list)) {
                    page = 2
                }
            } catch (e: Throwable) {
                callback(Result(e), null)
                e.printStackTrace()
            }
        }
    }

    override fun onLogout() {
        page = 1
    }
}
