/*
 * Fetches bound third-party accounts and unbinds them, publishing lists through a shared flow.
 * loadBindAccounts emits the raw list first. It then polls a separate check endpoint until that
 * list is non-null, and emits the same accounts with authorization fields filled in from it.
 * unbindAccount sends its request and, on success, starts a fresh load. Both run in
 * viewModelScope, so clearing the view model cancels them.
 */
package tv.solrozo.modules.main.promotion

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.ToastUtils

class AccountMangerViewModel : VMViewModel() {

    /**
     * Without replay or buffer, emit waits for current collectors, and lists emitted while none
     * collect are lost.
     */
    val accountsFlow = MutableSharedFlow<List<ThirdAccount>>()

    fun loadBindAccounts() {
        viewModelScope.launch {
            try {
                val resp = NetworkManager.send(
                    BindAccountListRequest(),
                    BindAccountListResponse::class
                )
                // A null list becomes empty, so observers still get an emission.
                val accounts = resp.data.list ?: listOf()
                accountsFlow.emit(accounts)

                val respCheck = NetworkManager.send(
                    BindAccountCheckRequest(),
                    BindAccountCheckListResponse::class
                )
                var accountsCheckInfo = respCheck.data.list
                // Poll once per second until the check list is available
                while (accountsCheckInfo == null) {
                    // The loop ends only on a non-null list or scope cancellation, which the catch
                    // below receives.
                    delay(1000)
                    val respCheckAgain = NetworkManager.send(
                        BindAccountCheckRequest(),
                        BindAccountCheckListResponse::class
                    )
                    accountsCheckInfo = respCheckAgain.data.list
                }
                accountsFlow.emit(accounts.map {
                    it.apply {
                        // Here id is the account's and it is the check entry's; unmatched accounts
                        // stay unchanged.
                        val checkAccount = accountsCheckInfo?.find { id == it.id }
                        checkAccount?.let {
                            is_app_auth = it.is_app_auth
                            is_mini_auth = it.is_mini_auth
                            mini_auth_web_url = it.mini_auth_web_url
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) {
                    ToastUtils.showError(BaseApplication.getInstance(), e)
                }
            }
        }
    }

    fun unbindAccount(id: Int) {
        viewModelScope.launch {
            try {
                NetworkManager.send(
                    UnbindAccountRequest(id),
                    EmptyModel::class
                )
                // The reload runs in its own coroutine, so its errors are handled there, not here.
                loadBindAccounts()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showError(BaseApplication.getInstance(), e)
            }
        }
    }
}
