/*
 * Loads like messages one page at a time through MessageManager and keeps the cursor, hasMore and
 * refreshing state on the view model. Each successful page posts MessageManager's accumulated
 * likeMessageList into likes. deleteAllMessage clears the like messages through MessageManager,
 * empties likes and resets the cursor. openVideo hands the video id to WorkManager for the current
 * fragment.
 */
package tv.solrozo.modules.main.chat.message

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.work.WorkManager
import tv.solrozo.modules.main.components.MessageManager
import tv.solrozo.modules.main.components.MessageType

class LikeMessagePresenter : BasePresenter<NoneArguments, LikeMessageViewModel>() {

    fun deleteAllMessage() = launchWithLoading {
        MessageManager.instance.deleteLikeOrCommentMessage(MessageType.Like)
        viewModel.likes.postValue(listOf())
        viewModel.cursor = ""
    }

    fun openVideo(id: Int, position: Int) = launchWithLoading {
        fragment?.also { WorkManager.instance.notifyFragment(it, id) }
    }

    fun requestMessages() {
        viewModel.viewModelScope.launch {
            // Stops overlapping loads while scroll events keep arriving. The flag is set before
            // the first suspension point.
            if (viewModel.refreshing) return@launch
            if (!viewModel.hasMore) return@launch

            try {
                viewModel.refreshing = true
                val currentCursor = viewModel.cursor
                val cursor =
                    MessageManager.instance.requestLikeMessageSuspend(currentCursor)
                viewModel.cursor = cursor
                // A null cursor means the first page was loaded
                if (currentCursor == null) {
                    MessageManager.instance.requestUnreadCount {}
                }
                val size = viewModel.likes.value?.size ?: 0
                // A first page is always posted. After that, an unchanged list size means the
                // request added nothing: for example, 40 before and 40 after ends paging.
                if (currentCursor == null || size != MessageManager.instance.messageData.likeMessageList.size) {
                    viewModel.likes.postValue(MessageManager.instance.messageData.likeMessageList)
                } else {
                    viewModel.hasMore = false
                }
            } catch (e: Throwable) {
                // A failed request keeps paging open. The cursor is unchanged because it is only
                // assigned after a successful call, so a later scroll retries the same page.
                viewModel.hasMore = true
            } finally {
                viewModel.refreshing = false
            }
        }
    }

}
