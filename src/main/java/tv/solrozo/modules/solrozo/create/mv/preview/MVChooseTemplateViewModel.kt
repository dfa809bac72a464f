/*
 * Holds the choose-template screen's state, which MVChooseTemplatePresenter fills; each selected
 * index points into its matching parent-group list.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.modules.solrozo.create.components.GetRenderTemplateParentResponse
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData

class MVChooseTemplateViewModel: BaseViewModel<MVChooseTemplateArguments>() {

    /**
     * Assigned in the presenter's onCreate; reading it before then throws.
     */
    lateinit var operationTab: MutableLiveData<MVChooseTemplateOperationTab>

    var wholeSong = false

    lateinit var mvDraftScopedData: MVDraftScopedData

    var headerSelectedIndex = 0
    val headerTemplates = ArrayList<GetRenderTemplateParentResponse>()

    var lyricsSelectedIndex = 0
    val lyricsTemplates = ArrayList<GetRenderTemplateParentResponse>()
}
