/*
 * Loads a work's best gift, picks the video source and submits votes for a contest video screen.
 * Ownership compares the video's user id with the signed-in account id: the owner plays the origin
 * URL or its downloaded file, while others play the CDN URL. Requests run in the view model's
 * scope, and the gift result goes to giftInfo.
 */
package tv.solrozo.modules.main.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.File
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.ComponentsFileManager
import tv.solrozo.components.account.AccountManager

class ActivityVideoPresenter : BasePresenter<ActivityVideoArguments, ActivityVideoViewModel>() {

    fun loadBestGift(activityId: Int, workId: Int) {
        viewModel.viewModelScope.launch {
            try {
                val response = NetworkManager.request(
                    GetEnterWorkGiftDetailRequest(
                        activityId,
                        workId,
                        "",
                        viewModel.arguments.video.user?.id
                    ),
                    GetWorkGiftDetailResponse::class
                )

                viewModel.giftInfo.postValue(response.data.best_gift)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun getLocalVideoFile(): File? {
        return if (isWorkOwner()) {
            ComponentsFileManager.getDownloadFile(viewModel.arguments.video.originUrl)
        } else {
            null
        }
    }

    fun getPlayUrl(): String {
        return if (isWorkOwner()) {
            viewModel.arguments.video.originUrl
        } else {
            viewModel.arguments.video.cdnUrl
        }
    }
    fun isWorkOwner(): Boolean {
        val user = viewModel.arguments.video.user
        val account = AccountManager.account
        // This is false when either side is null, so a signed-out viewer or a video without a user
        // is never treated as the owner.
        return user != null && account != null && user.id == account.id
    }
    fun voteWork(onSuccess: () -> Unit) {
        viewModel.viewModelScope.launch {
            showLoading()

            try {
              // A video with no activity sends activity id 0.
              NetworkManager.request(
                  VoteWorkRequest( viewModel.arguments.video.activity?.activity_id ?: 0, viewModel.arguments.workId),
                  EmptyModel::class
              )

                showToast("投票成功")
                onSuccess()
            } catch (error: Throwable) {
                handleError(error)
            } finally {
                // This runs after success and after handleError alike, so the loading indicator is
                // dismissed in both cases.
                hideLoading()
            }
        }
    }
}
