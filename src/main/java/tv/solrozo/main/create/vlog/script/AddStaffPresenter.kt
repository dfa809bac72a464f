/*
 * Fetches the vlog work data kept under ScriptFragment's scope id, rather than under this screen's
 * own scope. This puts the add-staff screen on the same work as the script screen that pushes it.
 */
package tv.solrozo.main.create.vlog.script

import android.os.Bundle

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.scopeId
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData

class AddStaffPresenter : BasePresenter<NoneArguments, AddStaffViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before AddStaffFragment reads vLogWorkScopedData, because that field is
        // lateinit.
        viewModel.vLogWorkScopedData = scopedDataStoreManager.getScopedData(
            scopeId(ScriptFragment::class.java),
            VLogWorkScopedData::class.java,
        )
    }
}
