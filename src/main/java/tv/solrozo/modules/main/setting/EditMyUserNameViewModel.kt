/*
 * State for the user-name screen: the nullable scoped data, set by the presenter, and the account
 * fetched when the view model is built.
 */
package tv.solrozo.modules.main.setting

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.account.AccountData
import tv.solrozo.components.account.AccountManager

class EditMyUserNameViewModel : BaseViewModel<NoneArguments>() {
    var editMyInfoScopedData: EditMyInfoScopedData? = null
    var account: AccountData = AccountManager.instance.requireAccountData()
}
