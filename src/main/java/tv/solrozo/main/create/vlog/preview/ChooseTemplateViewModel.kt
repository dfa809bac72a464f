/*
 * Holds the vlog work data. It is lateinit, so the presenter must set it before the fragment reads
 * it.
 */
package tv.solrozo.main.create.vlog.preview

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData

class ChooseTemplateViewModel : BaseViewModel<NoneArguments>() {
    lateinit var vLogWorkScopedData: VLogWorkScopedData
}
