/*
 * Runs the account deletion requests under a loading indicator and publishes the latest deletion
 * status to the view model's accountStatus, which the fragment observes.
 */
package tv.solrozo.modules.main.setting

import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class DeleteAccountPresenter : BasePresenter<DeleteAccountArguments, DeleteAccountViewModel>() {
    private suspend fun fetchDeleteAccountStatus() {
        val response = NetworkManager.request(DeleteAccountStatusRequest(), DeleteAccountStatusResponse::class)
        // The response data is posted unchanged; the fragment's observer turns it into the screen
        // state.
        viewModel.accountStatus.postValue(response.data)
    }

    fun loadDeleteAccountStatus() {
        launchWithLoading {
            fetchDeleteAccountStatus()
        }
    }

    fun deleteAccount() {
        launchWithLoading {
            NetworkManager.request(DeleteAccountRequest(), EmptyModel::class).data
            showToast("提交成功")
            // Refetching after the request lets the observer rerender with the new state.
            fetchDeleteAccountStatus()
        }
    }

    fun cancelDeleteAccount() {
        launchWithLoading {
            NetworkManager.request(CancelDeleteAccountRequest(), EmptyModel::class).data
            showToast("提交成功")
            fetchDeleteAccountStatus()
        }
    }
}
