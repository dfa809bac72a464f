/*
 * Loads and pages a tab's works through shared scoped data and posts each result to
 * viewModel.works. onCreate must run first, because it binds the scoped data and sets the tab
 * index that the other methods rely on.
 */
package tv.solrozo.modules.main.mine

import android.os.Bundle
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter

class MyActivityPresenter : BasePresenter<MyActivityArguments, MyActivityViewModel>() {

    lateinit var myActivityScopedData: MyActivityScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast when no scope id is registered for MyActivityFragment, because the scoped
        // data cannot be looked up without one.
        val scope = getScopedDataStoreManager().scopeIdManager.getScopeId(MyActivityFragment::class.java)
            ?: throw RuntimeException("getScopedData:${MyActivityFragment::class.java}, ${MyActivityScopedData::class.java}")
        myActivityScopedData = getScopedDataStoreManager().getScopedData(scope, MyActivityScopedData::class.java)
        myActivityScopedData.tabIndex = viewModel.arguments.tabIndex
    }

    fun getWorks(): List<MyWork> {
        val works = viewModel.works.value
        if (works.isNullOrEmpty()) {
            reload()
            return emptyList()
        }
        // When a list exists but loading is set, the old list is returned for now and the reload's
        // result replaces it later.
        if (viewModel.loading) {
            reload()
        }
        return works
    }

    fun loadMore() {
        myActivityScopedData.loadMore {
            try {
                val range = it.getOrThrow()
                // Posts only when the loaded range grew: lower 30 and upper 45 give 15 new items,
                // while an empty range leaves the list as it is.
                if (range.upper - range.lower > 0) {
                    viewModel.works.postValue(myActivityScopedData.data)
                }
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    fun reload() {
        myActivityScopedData.reload {
            // A non-null throwable means failure; null means success, and the refreshed data is
            // posted.
            it?.let {
                handleError(it)
            } ?: run {
                viewModel.works.postValue(myActivityScopedData.data)
            }
        }
    }
}
