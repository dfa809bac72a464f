/*
 * Loads official messages page by page into the view model and clears them. requestMessages uses
 * the view model's refreshing and hasMore flags as guards. It passes the stored cursor to
 * MessageManager and keeps the cursor it returns. The displayed list is always
 * MessageManager.messageData.officialMessageList, not the page result.
 */
package tv.solrozo.modules.main.chat.message

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.modules.main.components.MessageManager
import tv.solrozo.modules.main.components.MessageType

class OfficialMessagePresenter : BasePresenter<NoneArguments, OfficialMessageViewModel>() {

    fun requestMessages() {
        viewModel.viewModelScope.launch {
            // Drops the call while a load is in flight or once the end has been reached.
            if (viewModel.refreshing || !viewModel.hasMore) return@launch
            try {
                viewModel.refreshing = true
                val oldCursor = viewModel.cursor
                // A null cursor marks the first request.
                viewModel.cursor = MessageManager.requestNewOfficialMessageList(oldCursor)
                // 如果是第一次，分页就重新拉取其他内容
                if (oldCursor == null) {
                    MessageManager.requestUnreadCount { t -> }
                }

                val messageSizeBeforeReq = viewModel.officialMessages.value?.count() ?: 0
                // 没有翻页成功就是已经到底了，没有更多内容了
                if (oldCursor == null || messageSizeBeforeReq != MessageManager.messageData.officialMessageList.size) {
                    viewModel.officialMessages.postValue(MessageManager.messageData.officialMessageList)
                    viewModel.refreshing = false
                } else {
                    viewModel.hasMore = false
                    viewModel.refreshing = false
                }
            } catch (t: Throwable) {
                // After a failure, hasMore is set back to true so a later scroll can retry, and
                // the error goes to handleError.
                viewModel.hasMore = true
                viewModel.refreshing = false
                handleError(t)
            }
        }
    }

    fun deleteAllMessages() {
        launchWithLoading {
            MessageManager.deleteLikeOrCommentMessage(MessageType.Official)
            viewModel.officialMessages.postValue(listOf())
            // The empty string is non-null, so the next request is not treated as the first page.
            viewModel.cursor = ""
        }
    }
}
