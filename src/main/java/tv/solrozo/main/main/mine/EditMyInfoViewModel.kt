/*
 * State for the profile edit screen: the scoped pending edits (lateinit, so they must be set
 * before first read), account data fetched at construction, and an optional picked icon.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.base.AccountData
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.io.MediaFile

class EditMyInfoViewModel : BaseViewModel<NoneArguments>() {
    lateinit var editMyInfoScopedData: EditMyInfoScopedData
    var accountData: AccountData = AccountManager.requireAccountData()
    var userIcon: MediaFile? = null
}
