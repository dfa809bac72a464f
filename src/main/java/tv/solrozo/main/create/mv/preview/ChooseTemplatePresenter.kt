/*
 * Copies the MVWorkScopedData scoped to ChooseLyricsFragment into the view model when created, so
 * template choice works on that same work.
 */
package tv.solrozo.main.create.mv.preview

import android.os.Bundle
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.mv.ChooseLyricsFragment
import tv.solrozo.main.create.mv.model.MVWorkScopedData

class ChooseTemplatePresenter :
    BasePresenter<NoneArguments, ChooseTemplateViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.mvWorkScopedData =
            getScopedData(ChooseLyricsFragment::class.java, MVWorkScopedData::class.java)
    }
}
