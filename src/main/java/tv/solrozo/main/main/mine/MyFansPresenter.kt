/*
 * Loads the list of users who follow the current user into MyFansViewModel, page by page, and
 * follows users on request. reload fetches page 1, replaces the whole list and sets the next page
 * to 2. loadMore appends later pages: isLoadingMore allows only one page request at a time, and
 * hasMore stops paging once a page comes back empty. getInitData returns the list the view model
 * already holds, or starts reload and returns an empty list so the screen fills in when users is
 * posted. follow hands the result of UserInfoManager.followUser to its callback on the UI thread,
 * with null meaning success.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.base.component.UserInfoManager
import tv.solrozo.main.main.mine.ui.FollowStateUser
import tv.solrozo.network.NetworkManager

class MyFansPresenter : BasePresenter<NoneArguments,MyFansViewModel>() {

    fun reload(){
        // Always starts from page 1, so a reload drops every page that was appended before.
        val req = FanListRequest(page = 1)
        NetworkManager.send(req,FanListResponse::class){
            kotlin.runCatching {
                val users = it.get().data.list
                viewModel.users.postValue(users) // 通过postValue更新数据，之后界面可以观察变化
                viewModel.page = 2 // 更新page，下次加载第二页
                // Resetting hasMore lets paging resume even after an earlier loadMore got an empty
                // page.
                viewModel.hasMore = true
            }.onFailure {
                // A failed reload leaves users, page and hasMore as they were and only shows the
                // error.
                t->toast(t)
            }
        }
    }

    fun loadMore(){
        // Returns at once while a page is in flight or after the last page, so repeated scroll
        // calls send one request at a time.
        if (viewModel.isLoadingMore || !viewModel.hasMore){
            return
        }
        // Set before sending and cleared in the callback whatever the outcome.
        viewModel.isLoadingMore = true
        val req = FanListRequest(page = viewModel.page)
        NetworkManager.send(req,FanListResponse::class){
            kotlin.runCatching {
                val users = it.get().data.list
                // 多线程操作：检测请求发送后page没被修改，确保不会重复添加
                if(req.page == viewModel.page){
                    // Reached only when page still equals the requested page. For example, if a
                    // request for page 3 is answered after reload has reset page to 2, the answer
                    // is dropped.
                    if (users.isEmpty()){
                        viewModel.hasMore = false
                    }else{
                        // 复制现有列表到MutableList做添加，然后再.toList()转回，防止修改到原来的数据
                        viewModel.users.postValue(((viewModel.users.value?: emptyList()).toMutableList().also { list->
                            list.addAll(users)  // 添加新页数据到最后
                        }.toList()))    // 更新
                        viewModel.page++ // 更新page，下次加载下一页的数据
                    }
                }
            }.onFailure {
                // On failure page is unchanged, so the next loadMore retries the same page.
                viewModel.hasMore = true
            }
            // Runs after both success and failure, because runCatching has already caught any
            // error.
            viewModel.isLoadingMore = false
        }
    }

    fun getInitData(): List<FollowStateUser> { // 初始化方法，进入页面时调用
        // 用viewModel中保存好的结果
        viewModel.users.value?.apply {
            // Only a non-empty cached list is reused; a missing or empty one triggers reload.
            if (this.isNotEmpty()) return this
        }
        reload()
        return emptyList()
    }

    fun follow(userId: Int, callback: (Throwable?) -> Unit) {
        UserInfoManager.followUser(userId) { result ->
            runOnUiThread {
                kotlin.runCatching {
                    // get throws on a failed result, so the error reaches the callback instead of
                    // null.
                    result.get()
                    callback(null)
                }.getOrElse {
                    callback(it)
                }
            }
        }
    }
}
