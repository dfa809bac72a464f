/*
 * Presenter that ties the user name screen to the edit state kept under the profile edit screen's
 * scope, so a name set here is seen there.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.scopeId

class EditMyUserNamePresenter : BasePresenter<NoneArguments, EditMyUserNameViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before userName is read, because it sets the lateinit field that the
        // getter and setter use.
        viewModel.editMyInfoScopedData = scopedDataStoreManager.getScopedData(
            scopeId(EditMyInfoFragment::class.java),
            EditMyInfoScopedData::class.java
        )
    }

    var userName: String
        get() = viewModel.editMyInfoScopedData.userName ?: viewModel.accountData.user_name
        set(value) {
            viewModel.editMyInfoScopedData.userName = value
        }

}
