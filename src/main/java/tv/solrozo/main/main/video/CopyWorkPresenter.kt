/*
 * Loads and pages the copied works for CopyWorkFragment through scoped data shared under that
 * fragment's scope id. Results are posted into the view model's LiveData, and errors become
 * toasts. It also decides whether the audio copy option applies.
 */
package tv.solrozo.main.main.video

import android.os.Bundle
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.scopeId
import tv.solrozo.main.base.model.VideoWorkLabel
import tv.solrozo.main.main.component.model.CopyWorkScopedData

class CopyWorkPresenter : BasePresenter<CopyWorkArguments, CopyWorkViewModel>() {

    lateinit var copyWorkScopedData: CopyWorkScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same store is looked up by the fragment's scope id, and the video to query is set on
        // it before any load.
        copyWorkScopedData = scopedDataStoreManager.getScopedData(
            scopeId(CopyWorkFragment::class.java), CopyWorkScopedData::class.java)
        copyWorkScopedData.video = viewModel.arguments.video
    }

    fun reloadData() {
        copyWorkScopedData.reload {
            // A non-null error is shown and nothing is posted, so the list keeps its old contents.
            it?.let { error ->
                toast(error)
                return@reload
            }
            viewModel.works.postValue(copyWorkScopedData.data)
            viewModel.userCount.postValue(copyWorkScopedData.useCountText)
        }
    }

    fun loadMore() {
        copyWorkScopedData.loadMore {
            try {
                // get() yields the range of items added. For example, lower 30 and upper 60 means
                // 30 new works, while an empty range posts nothing. Any exception it throws is
                // shown as a toast.
                val range = it.get()
                if (range.upper - range.lower > 0) {
                    viewModel.works.postValue(copyWorkScopedData.data)
                    viewModel.userCount.postValue(copyWorkScopedData.useCountText)
                }
            } catch (t: Throwable) {
                toast(t)
            }
        }
    }

    val canChangeAudio: Boolean
        get() = viewModel.arguments.video.scene.work_label != VideoWorkLabel.VLog.value
}
