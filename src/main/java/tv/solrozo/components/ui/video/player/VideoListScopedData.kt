/*
 * Holds a paged video list for a screen scope. reload replaces the list and loadMore appends a
 * page, and each hands the fetch to a subclass through doReload or doLoadMore and reports back
 * through a callback. When login is required and the account is logged out, both clear or refuse
 * and call onLogout, and a LogoutEvent does the same. Registration on EventBus happens at creation
 * and is undone in onClear.
 */
package tv.solrozo.components.ui.video.player

import android.util.Range

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import tv.solrozo.base.NoneException
import tv.solrozo.base.account.LogoutEvent
import tv.solrozo.base.screen.BaseScopedData
import tv.solrozo.base.utils.Result
import tv.solrozo.components.account.AccountManager

@Serializable
abstract class VideoListScopedData<T : PlayableVideo> : BaseScopedData() {
    // 数据列表
    var data: List<T> = emptyList()

    @Transient
    // 是否还有更多
    private var hasMore: Boolean = true

    // 总数
    var sum: Int = 0

    @Transient
    private var isLoadingMore: Boolean = false

    @Transient
    // 是否需要登录才请求
    open val needLogin: Boolean = true

    init {
        // 监听账号事件
        EventBus.getDefault().register(this)
    }

    // 重新加载数据
    fun reload(callback: (Throwable?) -> Unit) {
        // 需要登录但未登录时清空数据
        if (needLogin && !AccountManager.instance.isLoggedIn()) {
            data = emptyList()
            onLogout()
            callback(null)
            return
        }
        doReload { result, onEnd ->
            try {
                // result.get() throws on a failed fetch, so data stays unchanged and the error
                // reaches callback.
                data = result.get()
                onEnd?.invoke()
                // A successful reload reopens paging, even after an empty page had set hasMore to
                // false.
                hasMore = true
                callback(null)
            } catch (e: Throwable) {
                callback(e)
            }
        }
    }

    // 重新加载数据的具体实现
    abstract fun doReload(block: (Result<List<T>, Throwable>, (() -> Unit)?) -> Unit)

    // 加载更多数据的具体实现
    abstract fun doLoadMore(block: (Result<List<T>, Throwable>, (() -> Unit)?) -> Unit)

    // 加载更多数据
    fun loadMore(callback: (Result<Range<Int>, Throwable>) -> Unit) {
        // A call made while a page is in flight, or after an empty page, gets NoneException at
        // once and is not queued.
        if (isLoadingMore || !hasMore) {
            callback(Result(NoneException()))
            return
        }
        if (needLogin && !AccountManager.instance.isLoggedIn()) {
            onLogout()
            callback(Result(NoneException()))
            return
        }
        isLoadingMore = true
        // The size before the fetch marks where the new page starts. For example, 20 items plus a
        // page of 10 gives Range(20, 30).
        val start = data.size
        doLoadMore { result, onEnd ->
            try {
                // 如果加载期间数据被刷新，则不更新数据
                if (start != data.size) {
                    callback(Result(NoneException()))
                    return@doLoadMore
                }
                val list = result.get()
                // 没有更多数据了
                if (list.isEmpty()) {
                    hasMore = false
                    callback(Result(NoneException()))
                    return@doLoadMore
                }
                // A new list is built and assigned, so the previous list object is left untouched
                // by this append.
                val listTmp = data.toMutableList()
                listTmp += list
                data = listTmp.toList()
                onEnd?.invoke()
                val end = data.size
                callback(Result(Range(start, end)))
            } catch (e: Throwable) {
                hasMore = true
                callback(Result(e))
            } finally {
                // The flag is reset on every path, early returns included, so a later loadMore can
                // start.
                isLoadingMore = false
            }
        }
    }

    // 未登录或退出登录时调用
    abstract fun onLogout()

    override fun onClear() {
        super.onClear()
        // This balances the register call in init. Without it the bus keeps the instance and still
        // delivers LogoutEvent.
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
