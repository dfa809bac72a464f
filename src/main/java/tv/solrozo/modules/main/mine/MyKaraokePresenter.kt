/*
 * Shows the user's karaoke works by linking the view model to a scoped data store that is found
 * through MyKaraokeFragment's scope id. onCreate must run before getWorks, reload or loadMore,
 * because it sets the lateinit store and copies the argument tabIndex into it. Results reach the
 * UI only through viewModel.works.postValue.
 */
package tv.solrozo.modules.main.mine

import android.os.Bundle
import android.util.Range
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.utils.Result

class MyKaraokePresenter : BasePresenter<MyKaraokeArguments, MyKaraokeViewModel>() {

    lateinit var myKaraokeScopedData: MyKaraokeScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws when no scope id is registered for MyKaraokeFragment, so that fragment's scope
        // must already exist.
        myKaraokeScopedData = (scopedDataStoreManager.scopeIdManager.getScopeId(MyKaraokeFragment::class.java)
            ?: throw RuntimeException("getScopedData:" + MyKaraokeFragment::class.java + ", " + MyKaraokeScopedData::class.java))
                .let { scopedDataStoreManager.getScopedData(it, MyKaraokeScopedData::class.java) }

        myKaraokeScopedData.tabIndex = viewModel.arguments.tabIndex
    }

    fun getWorks(): List<MyWork> {
        viewModel.works.value.let {
            // Cached works are returned at once and also refreshed while loading is set. A null or
            // empty list starts a reload and returns empty, and data arrives later through works.
            return if (!it.isNullOrEmpty()) {
                if (viewModel.loading) reload()
                it
            } else {
                reload()
                emptyList()
            }
        }
    }

    fun reload() {

        myKaraokeScopedData.reload {
            // A non-null argument is the error, so nothing is posted.
            if (it != null) {
                handleError(it)
                return@reload
            }

            viewModel.works.postValue(myKaraokeScopedData.data)
        }
    }

    fun loadMore() {
        myKaraokeScopedData.loadMore { result ->
            try {
                val sizeRange = result.getOrThrow()

                // only publish when new items were appended
                if (sizeRange.upper - sizeRange.lower > 0) {
                    viewModel.works.postValue(myKaraokeScopedData.data)
                }
            } catch (t: Throwable) {
                handleError(t)
            }
        }
    }
}
