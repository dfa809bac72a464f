package tv.solrozo.modules.main.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.getJson
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.BooleanActionResult
import tv.solrozo.base.screen.NoneArguments

/**
 * Joins a karaoke room through the "ktv" module and refreshes the karaoke user list; errors
 * surface as a toast-style message.
 */
class MessageListPresenter : BasePresenter<NoneArguments, MessageListViewModel>() {
    fun joinRoom(room_id: Int, seat_index: Int) {
        showLoading()
        val param = JoinRoomParam(room_id = room_id, code = seat_index)
        val ktvModule = BaseApplication.instance.getModule("ktv")
        if (ktvModule == null) {
            // hideProgress and showMessage run in viewModelScope, whose dispatcher is the main
            // thread, so the loading state set above is always cleared.
            viewModel.viewModelScope.launch {
                hideLoading()
                showToast("出错了，请稍后再试")
            }
            return
        }
        val rm = ActionRouter.instance
        rm.runAsyncAction(ktvModule.buildPagePath("room/join"), param.toJsonString(), false, false, false) { ret ->
            if (ret == null) {
                viewModel.viewModelScope.launch {
                    hideLoading()
                    showToast("出错了，请稍后再试")
                }
                return@runAsyncAction
            }
            // An unparsable reply is treated like a missing one
            val retRet = try {
                getJson().decodeFromString(BooleanActionResult.serializer().nullable, ret)
            } catch (e: Throwable) {
                null
            }
            viewModel.viewModelScope.launch {
                hideLoading()
                // Code 0 means success, which just hides the loading state; otherwise the reply's
                // own message is preferred over the fallback text.
                if (retRet == null || retRet.code != 0) {
                    showToast(retRet?.message ?: "出错了，请稍后再试")
                }
            }
        }
    }

    fun refreshKaraokeUserList() {
        launchWithLoading {
            val request = GetKaraokeListRequest()
            val response = NetworkManager.instance.requestSuspend(request, GetKaraokeListResponse::class)
            // postValue can be called from a background thread.
            viewModel.karaokeList.postValue(response.data.list)
        }
    }
}
