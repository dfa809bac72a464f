/*
 * Holds a paged list of video items that subclasses fetch through doReload and doLoadMore, while
 * callers use reload and loadMore and get results through callbacks. reload replaces the whole
 * list, and loadMore appends one page and reports the index range it added. loadMore answers with
 * NoneExecption while a page is in flight or after an empty page has ended the list. Lists that
 * need login check the account before each request and clear themselves on a LogoutEvent, which
 * arrives through the default EventBus registration made at construction and removed in onClear.
 */
package tv.solrozo.main.main.component.model

import android.util.Range

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import tv.solrozo.base.BaseScopedData
import tv.solrozo.base.NoneExecption
import tv.solrozo.base.Result
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.base.LogoutEvent
import tv.solrozo.main.base.model.VideoItem

@Serializable
abstract class VideoPlayerListScopedData : BaseScopedData() {
    var data: List<VideoItem> = emptyList()
        protected set

    @Transient
    private var hasMore = true

    /**
     * Subclasses may override this to false for lists readable without login; it gates both the
     * request checks and the logout handling.
     */
    @Transient
    protected open val needLogin = true

    @Transient
    private var isLoadingMore = false

    /**
     * Each instance must reach onClear, or the default bus keeps delivering events to it.
     */
    init {
        EventBus.getDefault().register(this)
    }

    fun reload(callback: (Throwable?) -> Unit) {
        // Without login, subclasses reset through onLogout, and the caller gets a null error
        // rather than a failure.
        if (needLogin && !AccountManager.loggedIn) {
            onLogout()
            callback(null)
            return
        }
        doReload { result, postAction ->
            try {
                data = result.get()
                // postAction runs only after the new list is assigned, so it sees the reloaded
                // data.
                postAction?.invoke()
                hasMore = true
                callback(null)
            } catch (t: Throwable) {
                callback(t)
            }
        }
    }

    fun loadMore(callback: (Result<Range<Int>, Throwable>) -> Unit) {
        if (isLoadingMore || !hasMore) {
            callback(Result(NoneExecption()))
        } else {
            if (needLogin && !AccountManager.loggedIn) {
                onLogout()
                callback(Result(NoneExecption()))
                return
            } else {
                isLoadingMore = true
            }
            // The size before the request detects a concurrent change to the list and marks the
            // start of the reported range.
            val pastSize = data.size
            doLoadMore { result, postAction ->
                try {
                    // The list changed while this page was loading, so the page is discarded
                    if (pastSize != data.size) {
                        callback(Result(NoneExecption()))
                    } else {
                        val newData = result.get()
                        if (newData.isEmpty()) {
                            hasMore = false
                            callback(Result(NoneExecption()))
                        } else {
                            data = data.toMutableList().apply { addAll(newData) }.toList()
                            postAction?.invoke()
                            val newSize = data.size
                            // For 20 existing items and a 10-item page, this reports Range(20,
                            // 30).
                            callback(Result(Range(pastSize, newSize)))
                        }
                    }
                } catch (t: Throwable) {
                    hasMore = true
                    callback(Result(t))
                } finally {
                    // Cleared on every outcome, so a failed page does not block later loadMore
                    // calls.
                    isLoadingMore = false
                }
            }
        }
    }

    protected abstract fun doReload(callback: (Result<List<VideoItem>, Throwable>, (() -> Unit)?) -> Unit)
    protected abstract fun doLoadMore(callback: (Result<List<VideoItem>, Throwable>, (() -> Unit)?) -> Unit)
    protected abstract fun onLogout()

    override fun onClear() {
        super.onClear()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        if (needLogin) {
            data = emptyList()
            onLogout()
        }
    }
}
