/*
 * View model for the add-staff screen. It only holds the scoped work data, which AddStaffPresenter
 * assigns in onCreate.
 */
package tv.solrozo.main.create.vlog.script

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData

class AddStaffViewModel : BaseViewModel<NoneArguments>() {
    lateinit var vLogWorkScopedData: VLogWorkScopedData
}
