/*
 * Holds the vlog work data that the presenter fetches in onCreate; reading it before then throws.
 */
package tv.solrozo.main.create.vlog.preview

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData

class EditSegmentMaterialViewModel : BaseViewModel<NoneArguments>() {
    lateinit var vLogWorkScopedData: VLogWorkScopedData
}
