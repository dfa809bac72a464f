/*
 * Fetches one user's karaoke works in pages for a video list, turning each response scene into a
 * UserWork tagged with its list position. Reload requests page 1 and load-more requests the stored
 * page; the counter moves only inside the follow-up handed back with a successful result, so a
 * failed request keeps the same page.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.video.player.VideoListScopedData

@Serializable
class UserKaraokeScopedData : VideoListScopedData<UserWork>() {
    private var page = 1

    var userId: Int = 0

    override val needLogin: Boolean
        get() = false

    override fun doReload(callback: (Result<List<UserWork>, Throwable>, (() -> Unit)?) -> Unit) {
        page = 1
        val request = UserKaraokeRequest(userId, 1)
        NetworkManager.instance.send(request, UserVideoResponse::class) { result ->
            try {
                val resp = result.getOrThrow().data
                val works = resp.scene.mapIndexed { index, scene -> scene.toUserWork(resp.user, index) }
                // If the caller never runs this follow-up, the next load-more asks for page 1
                // again.
                callback(Result(works)) {
                    page = 2
                }
            } catch (e: Throwable) {
                callback(Result(e), null)
            }
        }
    }

    override fun doLoadMore(callback: (Result<List<UserWork>, Throwable>, (() -> Unit)?) -> Unit) {
        val request = UserKaraokeRequest(userId, page)
        NetworkManager.instance.send(request, UserVideoResponse::class) { result ->
            try {
                val resp = result.getOrThrow().data
                // Indexes continue after the loaded items: with 10 already in data, the first new
                // work gets index 10.
                val works = resp.scene.mapIndexed { index, scene ->
                    scene.toUserWork(resp.user, data.size + index)
                }
                callback(Result(works)) {
                    page++
                }
            } catch (e: Throwable) {
                callback(Result(e), null)
            }
        }
    }

    override fun onLogout() {
        page = 1
    }
}
