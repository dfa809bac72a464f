/*
 * View model for the user name screen: it holds the shared edit state, which the presenter's
 * onCreate sets, and account data read at construction.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.base.AccountData
import tv.solrozo.main.base.AccountManager

class EditMyUserNameViewModel : BaseViewModel<NoneArguments>() {
    lateinit var editMyInfoScopedData: EditMyInfoScopedData
    var accountData: AccountData = AccountManager.requireAccountData()
}
