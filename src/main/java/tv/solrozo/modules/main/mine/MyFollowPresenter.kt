/*
 * Keeps a paged list of followed users in MyFollowViewModel and adds follow and send-flower
 * actions. loadFirstPage fetches page 1, replaces the list and sets the next page to 2. loadMore
 * then appends later pages, using the loading and hasMore flags so only one request runs at a time
 * and paging stops at the end. getCurrentList returns the cached list or starts a first-page load.
 * follow and sendFlower run in coroutines while a loading indicator is shown.
 */
package tv.solrozo.modules.main.mine

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.modules.main.components.ui.UserData

class MyFollowPresenter : BasePresenter<NoneArguments, MyFollowViewModel>() {

    // 获取当前列表
    fun getCurrentList(): List<UserData> {
        val list = viewModel.follows.value
        if (!list.isNullOrEmpty()) {
            return list
        }
        // With no cached data this starts an asynchronous load and returns empty; the rows arrive
        // later through follows.
        loadFirstPage()
        return listOf()
    }

    // 加载下一页
    fun loadMore() {
        if (viewModel.loading || !viewModel.hasMore) {
            return
        }

        viewModel.loading = true
        val req = FollowListRequest(viewModel.page)
        NetworkManager.instance.enqueue(req, FollowListResponse::class) { result ->
            try {
                val list = result.getOrThrow().data.list
                // Drops a stale reply, e.g. one for page 5 that arrives after loadFirstPage has
                // reset page to 2.
                if (req.page != viewModel.page) {
                    // 可能走在前面，丢弃
                } else if (list.isEmpty()) {
                    viewModel.hasMore = false
                } else {
                    val follows = viewModel.follows
                    val lst = follows.value?.toMutableList() ?: mutableListOf()
                    lst.addAll(list.map { f -> f.toUserData() })
                    // postValue may be called from any thread, so the callback thread does not
                    // matter.
                    follows.postValue(lst.toList())
                    viewModel.page += 1
                }
            } catch (e: Throwable) {
                // page is left unchanged, so the next loadMore retries the same page.
                viewModel.hasMore = true
            } finally {
                // Clears the flag in every outcome, including dropped and empty pages, so paging
                // is never stuck.
                viewModel.loading = false
            }
        }
    }

    fun follow(uid: Int, cb: (Throwable?) -> Unit) {
        viewModel.viewModelScope.launch {
            try {
                showLoading()
                UserInfoManager.follow(uid)
                // cb runs only on success; on failure the error is shown and cb is never called.
                runWhenReady {
                    cb(null)
                }
            } catch (e: Throwable) {
                showError(e)
            } finally {
                hideLoading()
            }
        }
    }

    fun loadFirstPage() {
        val req = FollowListRequest(1)
        NetworkManager.instance.enqueue(req, FollowListResponse::class) { result ->
            try {
                val list = result.getOrThrow().data.list
                viewModel.follows.postValue(list.map { i -> i.toUserData() })
                // The next loadMore requests page 2; this method does not touch the loading flag.
                viewModel.page = 2
                viewModel.hasMore = true
            } catch (e: Throwable) {
                showError(e)
            }
        }
    }

    fun sendFlower(holdUserId: Int, position: Int) {
        launchWithLoading {
            val req = SendFlowerTOHoldUserRequest(
                AccountManager.instance.account?.id ?: 0,
                SendFlowerType.FollowFragment, holdUserId
            )
            NetworkManager.instance.execute(req, EmptyModel::class)
            //送花成功
            viewModel.followCount.postValue(position)
        }
    }
}
