/*
 * Loads comment messages page by page and clears them, keeping the paging state in
 * CommentMessageViewModel. Each page call passes the stored cursor to MessageManager and keeps the
 * cursor it returns. The view is updated by posting MessageManager's accumulated comment list to
 * the view model's LiveData.
 */
package tv.solrozo.modules.main.chat.message

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.work.WorkManager
import tv.solrozo.modules.main.components.MessageManager
import tv.solrozo.modules.main.components.MessageType

class CommentMessagePresenter : BasePresenter<NoneArguments, CommentMessageViewModel>() {

    fun requestMessages() {
        viewModel.viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so this check and the flag set below
            // happen before any suspension, and concurrent calls cannot both pass.
            if (viewModel.refreshing || !viewModel.isHasMore) {
                return@launch
            }
            try {
                viewModel.refreshing = true
                val cursor = viewModel.cursor
                // The cursor is replaced only when the call returns; if it throws, the old cursor
                // stays and the same page is retried.
                viewModel.cursor = MessageManager.requestCommentMessageSuspend(cursor)
                // The first page also refreshes the unread counters
                if (cursor == null) {
                    MessageManager.requestUnreadCount { }
                }
                val commentsSize = viewModel.comments.value?.size ?: 0
                // A null cursor always posts the list. Otherwise a list the same size as the one
                // shown means the page added nothing; for example, 40 shown and still 40 stored
                // ends paging.
                if (cursor == null || commentsSize != MessageManager.messageData.commentMessageList.size) {
                    viewModel.comments.postValue(MessageManager.messageData.commentMessageList)
                } else {
                    // No new messages arrived, so there is nothing more to load
                    viewModel.isHasMore = false
                }
            } catch (e: Throwable) {
                // A failure keeps paging enabled, so a later scroll can try again.
                viewModel.isHasMore = true
            } finally {
                viewModel.refreshing = false
            }
        }
    }

    fun deleteAllMessage() {
        launchWithLoading {
            MessageManager.deleteLikeOrCommentMessage(MessageType.Comment)
            // Runs only if the delete call returned without throwing, so the list stays as it was
            // on failure.
            viewModel.comments.postValue(listOf())
            viewModel.cursor = ""
        }
    }

    fun openVideo(sceneId: Int, sceneType: Int) {
        launchWithLoading {
            // The fragment can be gone by the time this runs, and then nothing is opened.
            val fragment = this@CommentMessagePresenter.fragment ?: return@launchWithLoading
            WorkManager.notifyFragment(fragment, sceneId)
        }
    }

}
