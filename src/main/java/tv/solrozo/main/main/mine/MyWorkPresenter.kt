/*
 * Loads and pages the user's works through a MyWorkScopedData looked up in onCreate, which must
 * run before any other method, and publishes its whole data list into the view model's works.
 * Callback results go out with postValue, so the observer receives them on the main thread, while
 * failures become toasts and leave the list unchanged.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.scopeId
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.component.model.MyWorkScopedData

class MyWorkPresenter : BasePresenter<NoneArguments, MyWorkViewModel>() {
    lateinit var myWorkScopedData: MyWorkScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        myWorkScopedData = scopedDataStoreManager.getScopedData(
            scopeId(MyWorkFragment::class.java),
            MyWorkScopedData::class.java
        )
    }

    fun reload() {
        myWorkScopedData.reload {
            if (it != null) {
                toast(it)
            } else {
                viewModel.works.postValue(myWorkScopedData.data)
            }
        }
    }

    fun loadMore() {
        myWorkScopedData.loadMore {
            try {
                val newRange = it.get()
                // For lower 30 and upper 50, 20 items arrived and the full list is posted again;
                // an empty range posts nothing.
                if (newRange.upper - newRange.lower > 0) {
                    viewModel.works.postValue(myWorkScopedData.data)
                }
            } catch (e: Throwable) {
                toast(e)
            }
        }
    }

    fun getInitData(): List<VideoItem> {
        return viewModel.works.value.let {
            if (it.isNullOrEmpty()) {
                reload()
                listOf()
            } else {
                if (viewModel.shouldReload) {
                    reload()
                }
                it
            }
        }
    }
}
