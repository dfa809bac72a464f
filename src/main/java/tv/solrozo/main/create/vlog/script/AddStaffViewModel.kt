package tv.solrozo.main.create.vlog.script

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData

class AddStaffViewModel : BaseViewModel<NoneArguments>() {
    /**
     * Set in AddStaffPresenter.onCreate; reading it earlier throws.
     */
    lateinit var vLogWorkScopedData: VLogWorkScopedData
}
