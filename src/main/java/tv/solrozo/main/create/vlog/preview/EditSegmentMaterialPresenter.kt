/*
 * Loads the vlog work data shared under ScriptFragment's scope into the view model, then works out
 * the current segment's config and title from it on every read.
 */
package tv.solrozo.main.create.vlog.preview

import android.os.Bundle

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.scopeId
import tv.solrozo.main.create.vlog.model.VLogUserSegmentConfig
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.main.create.vlog.script.ScriptFragment

class EditSegmentMaterialPresenter : BasePresenter<NoneArguments, EditSegmentMaterialViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before userConfig or title is read, since both go through the lateinit field
        // set here.
        viewModel.vLogWorkScopedData = scopedDataStoreManager.getScopedData(scopeId(ScriptFragment::class.java), VLogWorkScopedData::class.java)
    }


    /**
     * Index 0 is the header segment, and an index n above 0 maps to segments[n - 1], so 3 reads
     * segments[2]; an index past the end of the list gives null.
     */
    val userConfig: VLogUserSegmentConfig?
        get() {
            return if (viewModel.vLogWorkScopedData.currentSegmentIndex == 0) {
                viewModel.vLogWorkScopedData.work.userConfig.header.segmentConfig
            } else {
                viewModel.vLogWorkScopedData.work.userConfig.segments.getOrNull(viewModel.vLogWorkScopedData.currentSegmentIndex - 1)
            }
        }

    val title: String
        get() = viewModel.vLogWorkScopedData.getTitle(viewModel.vLogWorkScopedData.currentSegmentIndex)
}
