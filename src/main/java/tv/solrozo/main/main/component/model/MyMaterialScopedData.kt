/*
 * Fetches the my-scene list page by page through NetworkManager, with page holding the next page
 * number, which reload, load-more and logout each reset or advance.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.Result
import tv.solrozo.network.NetworkManager

@Serializable
class MyMaterialScopedData : VideoPlayerListScopedData() {
    private var page = 1

    override fun doReload(callback: Callback) {
        NetworkManager.send(MySceneRequest(1), MySceneResponse::class) {
            try {
                // The page change is passed to callback instead of being applied here, so callback
                // decides whether to commit it; failures pass null and leave page unchanged.
                callback(Result(it.get().data.list)) { page = 2 }
            } catch (throwable: Throwable) {
                callback(Result(throwable), null)
            }
        }
    }

    override fun doLoadMore(callback: Callback) {
        NetworkManager.send(MySceneRequest(page), MySceneResponse::class) {
            try {
                callback(Result(it.get().data.list)) { page += 1 }
            } catch (throwable: Throwable) {
                callback(Result(throwable), null)
            }
        }
    }

    override fun onLogout() {
        page = 1
    }
}
