/*
 * Fetches video pages for one videoListType through NetworkManager and carries a seq cursor from
 * each response into the next load-more request. Whether login is needed comes from the list type.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.Result
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.network.NetworkManager

@Serializable
internal abstract class VideoListScopedData : VideoPlayerListScopedData() {

    /**
     * Cursor from the last applied response; null before any load and after logout.
     */
    private var seq: String? = null

    protected abstract val videoListType: VideoListType

    override val needLogin: Boolean
        get() = videoListType.needLogin

    override fun doReload(callback: (Result<List<VideoItem>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = VideoListRequest(videoListType, 0, null)
        NetworkManager.send(request, VideoListResponse::class) {
            try {
                val result = it.get().data
                // The seq is saved only when the caller runs this closure, so a discarded result
                // leaves the cursor unchanged.
                callback(Result(result.list)) {
                    seq = result.seq
                }
            } catch (e: Throwable) {
                // Any error, including one thrown by it.get(), passes no closure, so seq is kept.
                callback(Result(e), null)
            }
        }
    }

    override fun doLoadMore(callback: (Result<List<VideoItem>, Throwable>, (() -> Unit)?) -> Unit) {
        // The offset is the count of items already held; with 20 items loaded, start is 20, sent
        // with the saved seq.
        val request = VideoListRequest(videoListType, data.size, seq)
        NetworkManager.send(request, VideoListResponse::class) {
            try {
                val result = it.get().data
                callback(Result(result.list)) {
                    seq = result.seq
                }
            } catch (e: Throwable) {
                callback(Result(e), null)
            }
        }
    }

    override fun onLogout() {
        seq = null
    }

}
