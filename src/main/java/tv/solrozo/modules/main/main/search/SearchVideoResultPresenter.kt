/*
 * Drives a video search-result list from scoped data shared under the scope class named in the
 * arguments. onCreate resolves that scope, fetches its SearchWorkScopedData and seeds
 * viewModel.works with what it already holds. search and loadMore then update that object and post
 * its whole list back to viewModel.works. onCreate must run first, because the other methods use
 * the lateinit field.
 */
package tv.solrozo.modules.main.main.search

import android.os.Bundle
import android.util.Range
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.Scope
import tv.solrozo.modules.main.components.work.PlayableWork

class SearchVideoResultPresenter : BasePresenter<SearchVideoResultArguments, SearchVideoResultViewModel>() {
    private lateinit var searchWorkScopedData: SearchWorkScopedData

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(viewModel.arguments.scopeClass) as Class<out Scope>
        // A scope id is created only when none exists, so the lookup below throws only if creation
        // left no id registered.
        scopedDataStoreManager.scopeIdManager.let {
            if (it.getScopeId(cls) == null) {
                it.getOrCreateScopeId(cls)
            }
        }

        val scopeId = scopedDataStoreManager.scopeIdManager.getScopeId(cls) ?: kotlin.run() {
            throw RuntimeException("getScopedData:${cls}, ${SearchWorkScopedData::class.java}")
        }

        searchWorkScopedData = scopedDataStoreManager.getScopedData(
            scopeId,
            SearchWorkScopedData::class.java
        )

        searchWorkScopedData.searchType = viewModel.arguments.searchType

        viewModel.works.value = searchWorkScopedData.data
    }

    fun getWorks(): List<PlayableWork> {
        return viewModel.works.value ?: emptyList()
    }

    fun loadMore() {
        searchWorkScopedData.loadMore {
            try {
                it.getOrThrow().run {
                    // The list is posted only when the returned range is non-empty: lower 20 and
                    // upper 20 changes nothing. Any failure from getOrThrow goes to handleError.
                    if (upper - lower > 0) {
                        viewModel.works.postValue(searchWorkScopedData.data)
                    }
                }
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    fun search(word: String) {
        launchWithLoading {
            searchWorkScopedData.word = word
            searchWorkScopedData.reload {
                // A non-null error goes to handleError. Null means the reload succeeded, so the
                // whole reloaded list is posted.
                it?.also {
                    handleError(it)
                } ?: kotlin.run() {
                    viewModel.works.postValue(searchWorkScopedData.data)
                }
            }
        }
    }
}
