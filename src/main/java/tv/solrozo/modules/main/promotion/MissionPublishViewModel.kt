/*
 * Loads the user's bound third-party accounts, publishes a task for the chosen account and loads
 * the user's personal info once, passing each result to the UI through flows. Each public method
 * launches its own coroutine in viewModelScope and catches any exception, so no call throws to the
 * caller. The account list is filled in two stages: the plain list first, then the authorization
 * status from a second request merged into it. The caller must set selectedAccount before publish,
 * or id 0 is sent.
 */
package tv.solrozo.modules.main.promotion

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.http.ResponseMeta
import tv.solrozo.components.account.AccountManager
import tv.solrozo.modules.main.mine.personalcenter.PersonalRequest
import tv.solrozo.modules.main.mine.personalcenter.PersonalResponse

class MissionPublishViewModel: VMViewModel() {

    /**
     * Set by the UI from an entry of accountListFlow; publish reads only its id.
     */
    var selectedAccount: ThirdAccount? = null

    val accountListFlow = MutableStateFlow<List<ThirdAccount>>(listOf())
    /**
     * Has no replay buffer, so a meta emitted while nothing is collecting is dropped.
     */
    val messageFlow = MutableSharedFlow<ResponseMeta>()
    val personalInfoFlow = MutableStateFlow<PersonalResponse?>(null)

    fun getBindAccountList() {
        viewModelScope.launch {
            try {
                val response = NetworkManager.instance.request(BindAccountListRequest(), BindAccountListResponse::class)
                val data = response.data
                val list = data.list ?: emptyList()
                // Emitted before the status request, so the accounts show at once; if the status
                // request fails, the list stays without merged status.
                accountListFlow.emit(list)
                // Merge the authorization state of each bound account into the list
                val listResponse = NetworkManager.instance.request(BindAccountCheckRequest(), BindAccountCheckListResponse::class)
                val checkList = listResponse.data.list
                // The map mutates the existing ThirdAccount objects in place and returns the same
                // instances in a new list.
                accountListFlow.update { old ->
                    old.map {
                        // Matches on id; an account with no match, or any account when checkList
                        // is null, keeps its current auth fields.
                        val status = checkList?.find { check -> check.id == it.id }
                        if (status != null) {
                            it.is_app_auth = status.is_app_auth
                            it.is_mini_auth = status.is_mini_auth
                            it.mini_auth_web_url = status.mini_auth_web_url
                        }
                        it
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun publish(fansNumber: Int) {
        viewModelScope.launch {
            try {
                // With no selected account, id 0 is sent.
                val request = TaskPublishRequest(selectedAccount?.id ?: 0, fansNumber)
                val response = NetworkManager.instance.request(request, EmptyModel::class)
                messageFlow.emit(response.meta)
            } catch (e: Exception) {
                e.printStackTrace()
                // Sends a fallback meta with code 500, so observers still get a result after a
                // failure.
                messageFlow.emit(ResponseMeta("出错了", 500))
            }
        }
    }

    fun requestPersonalInfoIfNecessary() {
        // Skips the request once info is stored; a failed request leaves it null, so the next call
        // tries again.
        if (personalInfoFlow.value == null) {
            viewModelScope.launch {
                try {
                    // Without logged-in account data, uid 0 is requested.
                    val uid = AccountManager.accountData?.id ?: 0
                    val response = NetworkManager.instance.request(PersonalRequest(uid), PersonalResponse::class)
                    personalInfoFlow.emit(response.data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
