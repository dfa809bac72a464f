/*
 * Pages through work video items for a player list. Reload fetches page 1 and load-more fetches
 * the stored page. On success, each passes the items plus a lambda that advances the counter; on
 * failure it passes null, so the counter stays. Logout resets paging.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.Result
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.network.NetworkManager

@Serializable
class MyWorkScopedData : VideoPlayerListScopedData() {
  // Next page to request when loading more
  private var page = 1

  override fun doReload(callback: (Result<List<VideoItem>, Throwable>, (() -> Unit)?) -> Unit) {
    val request = GetWorkRequest(1)
    NetworkManager.send(request, GetWorkResponse::class) { result ->
      try {
        val data = result.get().data
        // Page becomes 2 only when the receiver runs this lambda, since page 1 is now loaded.
        callback(Result(data.list)) { page = 2 }
      } catch (e: Throwable) {
        callback(Result(e), null)
      }
    }
  }

  override fun doLoadMore(callback: (Result<List<VideoItem>, Throwable>, (() -> Unit)?) -> Unit) {
    val request = GetWorkRequest(page)
    NetworkManager.send(request, GetWorkResponse::class) { result ->
      try {
        val data = result.get().data
        callback(Result(data.list)) { ++ page }
      } catch (e: Throwable) {
        callback(Result(e), null)
      }
    }
  }

  override fun onLogout() {
    page = 1
  }
}
