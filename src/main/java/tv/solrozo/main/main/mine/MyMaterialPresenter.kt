/*
 * Loads the material list through a MyMaterialScopedData looked up under MyMaterialFragment's
 * scope id, and posts its data into the view model's works LiveData. onCreate must run before
 * reload, loadMore or getInitData, because it sets the lateinit field they use.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle
import android.util.Range
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.Result
import tv.solrozo.base.scopeId
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.component.model.MyMaterialScopedData

class MyMaterialPresenter : BasePresenter<NoneArguments, MyMaterialViewModel>() {
    lateinit var myMaterialScopedData: MyMaterialScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myMaterialScopedData = scopedDataStoreManager.getScopedData(
            scopeId(MyMaterialFragment::class.java),
            MyMaterialScopedData::class.java
        )
    }

    fun reload() {
        // A non-null callback value is an error and is shown as a toast. Null means success, and
        // the whole current data is posted.
        myMaterialScopedData.reload {
            if (it != null) {
                toast(it)
            } else {
                viewModel.works.postValue(myMaterialScopedData.data)
            }
        }
    }

    fun loadMore() {
        myMaterialScopedData.loadMore { it: Result<Range<Int>, Throwable> ->
            try {
                val range = it.get()
                // Posts only when the returned range is non-empty. A range of 20 to 20 adds
                // nothing, and works keeps its old list.
                if (range.upper - range.lower > 0) {
                    viewModel.works.postValue(myMaterialScopedData.data)
                }
            } catch (err: Throwable) {
                // A failure raised by get() is caught here and shown as a toast.
                toast(err)
            }
        }
    }

    fun getInitData(): List<VideoItem> {
        val value = viewModel.works.value
        // When nothing is loaded yet, this starts a reload and returns an empty list; the loaded
        // items arrive later through works.
        return if (value == null || value.isEmpty()) {
            reload()
            emptyList()
        } else {
            if (viewModel.shouldReload) {
                reload()
            }
            value
        }
    }
}
