/*
 * Drives a paged family member list: a reload fetches page 1 of either the full list or a keyword
 * search and replaces memberList, while loadMore fetches page + 1 and appends it. The full and
 * search paths share page, hasMore and loading on the view model. Changing the keyword must
 * therefore go through a reload, which resets page to 1, before loadMore follows the new path.
 * Deleting a member or changing a role calls the server, then refetches or patches local data and
 * posts UpdateFamilyUserEvent on EventBus.
 */
package tv.solrozo.modules.ktv.family

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class FamilyUserListPresenter : BasePresenter<FamilyUserListArguments, FamilyUserListViewModel>() {
    private fun loadMemberList() {
        launchWithLoading {
            requestMemberList()
        }
    }

    private fun loadMoreMemberList() {
        viewModel.viewModelScope.launch {
            // The loading flag blocks overlapping page requests. After an empty page, hasMore
            // stays false until a reload or a failed request sets it true again.
            if (viewModel.loading || !viewModel.hasMore) {
                return@launch
            }
            try {
                viewModel.loading = true

                // Example: with pages 1 to 3 shown, page is 3, so page 4 is requested. page only
                // advances once rows are appended, so an empty or discarded page leaves it at 3.
                val nextPage = viewModel.page + 1
                val request = FamilyManageMemberListRequest(viewModel.arguments.familyId, nextPage)
                val oldMemberList = viewModel.memberList.value
                val res = NetworkManager.instance.request(request, FamilyManageMemberListResponse::class).data
                if (res.list.isEmpty()) {
                    viewModel.hasMore = false
                } else if (oldMemberList == viewModel.memberList.value) {
                    // Append only if the list was not replaced while the request was running
                    viewModel.page = nextPage
                    viewModel.memberList.value = viewModel.memberList.value?.toMutableList()?.apply { addAll(res.list) }
                }
            } catch (e : Throwable) {
                // Keep paging enabled so the next page can be retried
                viewModel.hasMore = true
            } finally {
                viewModel.loading = false
            }
        }
    }

    /**
     * Resets to page 1 and re-enables paging. postValue replaces the whole list rather than
     * appending to it.
     */
    private suspend fun requestMemberList() {
        viewModel.page = 1
        val request = FamilyManageMemberListRequest(viewModel.arguments.familyId, viewModel.page)
        val res = NetworkManager.instance.request(request, FamilyManageMemberListResponse::class).data
        viewModel.hasMore = true
        viewModel.memberList.postValue(res.list)
    }

    /**
     * The blank check also treats a whitespace-only keyword as no search.
     */
    fun reloadMemberList() {
        if (viewModel.keyword.isBlank()) {
            loadMemberList()
        } else {
            searchMemberList()
        }
    }

    fun loadMore() {
        if (viewModel.keyword.isBlank()) {
            loadMoreMemberList()
        } else {
            loadMoreSearchMemberList()
        }
    }

    fun loadMoreSearchMemberList() {
        viewModel.viewModelScope.launch {
            if (viewModel.loading || !viewModel.hasMore) {
                return@launch
            }
            try {
                viewModel.loading = true
                // Works like loadMoreMemberList, with the same loading, hasMore and stale-list
                // checks, but sends the current keyword with each page.
                val nextPage = viewModel.page + 1
                val request = FamilyManageSearchMemberListRequest(
                    viewModel.arguments.familyId,
                    nextPage,
                    viewModel.keyword,
                )
                val oldMemberList = viewModel.memberList.value
                val res = NetworkManager.instance.request(request, FamilyManageMemberListResponse::class).data
                if (res.list.isEmpty()) {
                    viewModel.hasMore = false
                } else if (oldMemberList == viewModel.memberList.value) {
                    // Append only if the list was not replaced while the request was running
                    viewModel.page = nextPage
                    viewModel.memberList.value = viewModel.memberList.value?.toMutableList()?.apply { addAll(res.list) }
                }
            } catch (e: Throwable) {
                // Keep paging enabled so the next page can be retried
                viewModel.hasMore = true
            } finally {
                viewModel.loading = false
            }
        }
    }

    fun deleteMember(userId: Int) {
        launchWithLoading {
            NetworkManager.instance.request(FamilyManageMemberDeleteRequest(viewModel.arguments.familyId, userId), EmptyModel::class).data

            // After the delete, page 1 of the full member list is fetched again, then EventBus
            // subscribers are notified.
            requestMemberList()
            EventBus.getDefault().post(UpdateFamilyUserEvent())
        }
    }

    /**
     * The keyword is stored before reloading, so both this reload and later loadMore calls choose
     * the path from it.
     */
    fun submitKeyword(keyword: String) {
        viewModel.keyword = keyword
        reloadMemberList()
    }

    fun searchMemberList() {
        launchWithLoading {
            viewModel.page = 1
            val request = FamilyManageSearchMemberListRequest(
                viewModel.arguments.familyId,
                viewModel.page,
                viewModel.keyword,
            )
            val res = NetworkManager.instance.request(request, FamilyManageMemberListResponse::class).data
            viewModel.hasMore = true
            viewModel.memberList.postValue(res.list)
        }
    }

    fun updateRole(userId: Int, actionType: Int, position: Int) {
        launchWithLoading {
            val request = FamilyManageMemberUpdateRoleRequest(viewModel.arguments.familyId, userId, actionType)
            NetworkManager.instance.request(request, EmptyModel::class).data
            // The role is changed in place on the existing item, and the list object itself is not
            // replaced. A position outside the list is skipped by getOrNull.
            viewModel.memberList.value?.getOrNull(position)?.role = actionType
            viewModel.totalCount.postValue(position)
            EventBus.getDefault().post(UpdateFamilyUserEvent())
        }
    }
}
