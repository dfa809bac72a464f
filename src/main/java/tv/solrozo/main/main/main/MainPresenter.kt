/*
 * Drives tab selection on the main screen by writing index 0 or 1 into the view model's
 * selectedTab.
 */
package tv.solrozo.main.main.main

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.main.login.LoginFragment

class MainPresenter : BasePresenter<NoneArguments, MainViewModel>() {

    fun selectHomeTab() {
        viewModel.selectedTab.value = 0
    }

    fun selectMineTab() {
        // Logged-out users get the login screen instead, and selectedTab keeps its old value.
        if (!AccountManager.loggedIn) {
            LoginFragment.showLoginFragment()
            return
        }

        viewModel.selectedTab.value = 1
    }
}
