/*
 * Puts the MV work data shared under ChooseLyricsFragment into the view model in onCreate, then
 * reads the current segment's user config and lyric line from it.
 */
package tv.solrozo.main.create.mv.preview

import android.os.Bundle
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.mv.ChooseLyricsFragment
import tv.solrozo.main.create.mv.model.MVUserSegmentConfig
import tv.solrozo.main.create.mv.model.MVWorkScopedData

class EditSegmentMaterialPresenter : BasePresenter<NoneArguments, EditSegmentMaterialViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.mvWorkScopedData = getScopedData(ChooseLyricsFragment::class.java, MVWorkScopedData::class.java)
    }

    /**
     * If currentSegmentIndex has no entry in the work's user segments, a new default config is
     * returned.
     */
    val userConfig: MVUserSegmentConfig
        get() = viewModel.mvWorkScopedData.work.userConfig.segments.getOrNull(viewModel.mvWorkScopedData.currentSegmentIndex)
            ?: MVUserSegmentConfig()

    /**
     * There is no fallback here, so currentSegmentIndex must be a valid index into this list.
     */
    val lyrics: String
        get() = viewModel.mvWorkScopedData.segments[viewModel.mvWorkScopedData.currentSegmentIndex].line.string

}
