/*
 * Serves a caller-filled list without network or login: reload returns temporaryData, load-more
 * returns empty, each with a no-op follow-up callback.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.Result
import tv.solrozo.main.base.model.VideoItem

@Serializable
class TemporaryScopedData : VideoPlayerListScopedData() {
    /**
     * Assign before reload; an unset value reloads as an empty list.
     */
    var temporaryData: List<VideoItem> = listOf()

    override fun doReload(callback: (Result<List<VideoItem>, Throwable>, (() -> Unit)?) -> Unit) {
        callback(Result(temporaryData)) {}
    }

    override fun doLoadMore(callback: (Result<List<VideoItem>, Throwable>, (() -> Unit)?) -> Unit) {
        callback(Result(listOf())) {}
    }

    override val needLogin: Boolean
        get() = false

    override fun onLogout() {
    }
}
