/*
 * View state for template choice: the shared work data, which ChooseTemplatePresenter sets.
 */
package tv.solrozo.main.create.mv.preview

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.mv.model.MVWorkScopedData

class ChooseTemplateViewModel :
    BaseViewModel<NoneArguments>() {

    lateinit var mvWorkScopedData: MVWorkScopedData
}
