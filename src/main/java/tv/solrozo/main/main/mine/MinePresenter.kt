/*
 * Loads the signed-in user's profile and cloud storage info into MineViewModel, posting locally
 * held data first and then the server response. load() runs loadUserData and then loadStorageInfo
 * in order inside one coroutine on the view model scope. An exception from either step is only
 * printed, so a failed profile request also skips the storage request. Each method returns at once
 * when not logged in.
 */
package tv.solrozo.main.main.mine

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.base.AccountData
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.io.ModelReader
import tv.solrozo.network.NetworkManager

class MinePresenter : BasePresenter<NoneArguments, MineViewModel>() {

    suspend fun loadUserData() {
        if (!AccountManager.loggedIn) {
            return
        }

        val accountData = AccountManager.accountData
        // A null account means nothing is posted until the network reply arrives.
        if (accountData != null) {
            viewModel.userData.postValue(accountData)
        }

        val request = GetUserDataRequest()
        val userData = NetworkManager.sendAndAwait(request, GetUserDataResponse::class).data

        // The reply is stored through AccountManager and read back with requireAccountData. The
        // posted value is therefore what AccountManager holds, not the raw response.
        AccountManager.saveAccountData(AccountData(
            userData.id,
            userData.user_image,
            userData.user_name,
            userData.phone,
            userData.sex,
            userData.region_id,
            userData.like_amount_sum,
            userData.fans_sum,
            userData.attention_sum,
            userData.visit_sum
        ))
        viewModel.userData.postValue(AccountManager.requireAccountData())
    }

    suspend fun loadStorageInfo() {
        if (!AccountManager.loggedIn) {
            return
        }

        // 若本地有缓存，立刻显示缓存；同时更新网络数据。
        val cache = ModelReader.loadOrNull(GetCloudStorageInfoResponse::class)
        if (cache != null) {
            viewModel.storageInfo.postValue(cache)
        }

        val request = GetCloudStorageInfoRequest()
        val response = NetworkManager.sendAndAwait(request, GetCloudStorageInfoResponse::class).data
        viewModel.storageInfo.postValue(response)
    }

    fun load() {
        if (!AccountManager.loggedIn) {
            return
        }

        viewModel.viewModelScope.launch {
            try {
                loadUserData()
                loadStorageInfo()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
