/*
 * Drives the my-work screen. It binds to the fragment's shared scoped data, then fills the view
 * model's workData with the first draft and the loaded works. currentData answers from the value
 * already posted and refreshes in the background. reloadData and loadMore hand fetching to the
 * scoped data and post results from its callbacks. onCreate must run first, since every other
 * method reads myWorkScopedData.
 */
package tv.solrozo.modules.main.mine

import android.os.Bundle
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.database.DraftEntity
import tv.solrozo.components.database.DraftOpenType
import tv.solrozo.components.database.DraftState

class MyWorkPresenter : BasePresenter<MyWorkArguments, MyWorkViewModel>() {
    lateinit var myWorkScopedData: MyWorkScopedData
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when no scope id is registered for MyWorkFragment, so the presenter cannot start
        // without one.
        val dataId = scopedDataStoreManager.scopeIdManager.getScopeId(MyWorkFragment::class.java) ?:
                throw RuntimeException("getScopedData:${MyWorkFragment::class.java}, ${MyWorkScopedData::class.java}")

        myWorkScopedData = scopedDataStoreManager.getScopedData(dataId, MyWorkScopedData::class.java)
        // Set before any load, because each fetched item is built with this tab index.
        myWorkScopedData.tabIndex = viewModel.arguments.tabIndex
    }

    fun currentData(): MyWorkData {
        val data = viewModel.workData.value
        if (data != null && data.works.isNotEmpty()) {
            if (viewModel.loading) {
                reloadData()
            }

            return data
        }

        reloadData()
        // Keeps any existing draft but shows no works until the reload posts.
        return MyWorkData(data?.draft, emptyList())
    }

    fun loadMore() {
        myWorkScopedData.loadMore {
            try {
                val range = it.getOrThrow()
                // Posts only when the load added items; an empty range leaves workData untouched.
                if (range.upper - range.lower > 0) {
                    val work = viewModel.workData.value
                    viewModel.workData.postValue(MyWorkData(work?.draft, myWorkScopedData.data))
                }
            } catch (t: Throwable) {
                handleError(t)
            }
        }
    }

    fun reloadData() {
        launchSilently {
            // Published drafts and drafts opened for editing are not shown
            val draft = DraftEntity.getFirst()?.takeUnless { it.state == DraftState.Published || it.type == DraftOpenType.Edit }
            myWorkScopedData.reload {
                if (it == null) {
                    viewModel.workData.postValue(MyWorkData(draft, myWorkScopedData.data))
                }
            }
        }
    }
}
