/*
 * Serves a video list set by the caller: reload hands back videoData, load-more returns an empty
 * list, and no login is needed.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import tv.solrozo.base.utils.Result

@Serializable
open class DefaultVideoListScopedData<T : PlayableVideo> : VideoListScopedData<T>() {
    /**
     * Set this before a reload, because doReload passes it to the callback as it stands and it
     * starts empty.
     */
    var videoData: List<T> = listOf()

    override fun doLoadMore(callback: (Result<List<T>, Throwable>, (() -> Unit)?) -> Unit) {
        callback(Result(listOf()), {})
    }

    override fun doReload(callback: (Result<List<T>, Throwable>, (() -> Unit)?) -> Unit) {
        callback(Result(videoData), {})
    }

    override fun onLogout() {

    }

    override val needLogin: Boolean
        get() = false
}
