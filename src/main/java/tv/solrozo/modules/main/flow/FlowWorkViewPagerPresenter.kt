/*
 * Loads pages of flow works for one tab into the view model and decides when loading is allowed.
 * loadMore runs only when hasMore is false, autoRefresh is true and canLoad passes. It sets
 * hasMore for the length of the request, clears it in finally, appends each page to flowWorks and
 * stores the returned seq as the next lastQuery. The fragment triggers it through isNearEnd while
 * scrolling and through loadIfEmpty on view creation and tab events.
 */
package tv.solrozo.modules.main.flow

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.io.saveToModelCache
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.custom.FlowTabDataManager

class FlowWorkViewPagerPresenter
    : BasePresenter<FlowWorkViewPagerArguments, FlowWorkViewPagerViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun isNearEnd(position: Int): Boolean {
        // With 10 works, positions 6 to 9 return true; with fewer than 5 works, every position
        // does.
        return canLoad() && position > viewModel.flowWorks.value.orEmpty().size - 5
    }

    fun loadIfEmpty() {
        if (FlowTabDataManager.isCurrentTab(viewModel.arguments.tabName)
            && viewModel.flowWorks.value.orEmpty().isEmpty()
        ) {
            loadMore()
        }
    }

    fun loadMore() {
        viewModel.viewModelScope.launch {
            if (!viewModel.hasMore && viewModel.autoRefresh && canLoad()) {
                try {
                    // On the default tab, show the cached work first when nothing is loaded yet
                    if (FlowTabDataManager.isDefaultTab(viewModel.arguments.tabName)
                        && viewModel.flowWorks.value.orEmpty().isEmpty()
                    ) {
                        // A cached work is shown alone and the network is skipped for this call;
                        // finally still clears hasMore, and with one work isNearEnd then triggers
                        // the next load.
                        val cache = ModelReader.loadModel(FlowWorkCache::class)
                        if (cache?.work != null) {
                            viewModel.flowWorks.postValue(listOf(cache.work))
                            return@launch
                        }
                    }
                    viewModel.hasMore = true

                    val response = NetworkManager.request(
                        FlowVideoListRequest(
                            viewModel.arguments.urlPath,
                            viewModel.lastQuery
                        ),
                        FlowVideoListResponse::class
                    ).data
                    // An empty page turns autoRefresh off, which stops every later load until
                    // login, logout or a failure sets it back to true.
                    if (response.list.isEmpty()) {
                        viewModel.autoRefresh = false
                    } else {
                        val users = response.list.map(FlowItem::toFlowWork)
                        if (FlowTabDataManager.isDefaultTab(viewModel.arguments.tabName)) {
                            // Only the last work of each page is cached, and only on the default
                            // tab.
                            users.lastOrNull()?.let { saveToModelCache(FlowWorkCache(it)) }
                        }
                        viewModel.lastQuery = response.seq
                        viewModel.flowWorks.value = viewModel.flowWorks.value.orEmpty().toMutableList().apply {
                            addAll(users)
                        }
                    }
                } catch (e: Throwable) {
                    // A failure leaves the list and lastQuery unchanged, so the next call repeats
                    // the same query.
                    viewModel.autoRefresh = true
                } finally {
                    viewModel.hasMore = false
                }
            }
        }
    }

    fun canLoad(): Boolean {
        // Tabs that do not need login can always load.
        return AccountManager.isLoggedIn() || !viewModel.arguments.needLogin
    }
}
