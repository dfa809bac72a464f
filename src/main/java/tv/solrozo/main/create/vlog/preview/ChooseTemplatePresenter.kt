/*
 * On creation, this looks up the VLogWorkScopedData stored under ScriptFragment's scope and puts
 * it in the view model, so this screen reads the work data kept under that scope.
 */
package tv.solrozo.main.create.vlog.preview

import android.os.Bundle
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.scopeId
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.main.create.vlog.script.ScriptFragment

class ChooseTemplatePresenter : BasePresenter<NoneArguments, ChooseTemplateViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.vLogWorkScopedData = scopedDataStoreManager.getScopedData(scopeId(ScriptFragment::class.java), VLogWorkScopedData::class.java)
    }
}
