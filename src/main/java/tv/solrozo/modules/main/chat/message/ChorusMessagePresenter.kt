/*
 * Drives the chorus message screen, with each action running in a coroutine and writing its result
 * into the shared ChorusMessageViewModel. That view model holds the cursor, the posted list and
 * the isRefreshing and isHasMore flags that requestMessages uses for paging through
 * MessageManager.
 */
package tv.solrozo.modules.main.chat.message

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.work.WorkManager
import tv.solrozo.modules.main.components.MessageManager
import tv.solrozo.modules.main.components.MessageType

class ChorusMessagePresenter : BasePresenter<NoneArguments, ChorusMessageViewModel>() {
  fun deleteAllMessage() {
    launchWithLoading {
      MessageManager.instance.deleteLikeOrCommentMessage(MessageType.Flower)
      viewModel.messages.postValue(listOf())
      viewModel.cursor = ""
    }
  }

  fun openVideo(sceneId: Int, sceneType: Int) {
    launchWithLoading {
      val fragment = fragment ?: return@launchWithLoading
      WorkManager.instance.notifyFragment(fragment = fragment, mediaResId = sceneId)
    }
  }

  fun requestMessages() {
    viewModel.viewModelScope.launch {
      // Returns early while a load is running or once paging has ended, so repeated calls never
      // start overlapping requests.
      if (viewModel.isRefreshing || !viewModel.isHasMore) return@launch
      try {
        viewModel.isRefreshing = true
        val currentCursor = viewModel.cursor
        viewModel.cursor = MessageManager.instance.requestChorusMessageSuspend(currentCursor)
        // A null cursor marks the first page, which also refreshes the unread count with an empty
        // callback.
        if (currentCursor == null) {
          MessageManager.instance.requestUnreadCount {}
        }
        // With no posted value yet oldSize is 0; for example, 20 shown rows and a list still at 20
        // after a later page end paging.
        val oldSize = viewModel.messages.value?.size ?: 0
        // An unchanged list size means there is nothing more to load
        if (currentCursor == null || oldSize != MessageManager.instance.messageData.flowerMessageList.size) {
          viewModel.messages.postValue(MessageManager.instance.messageData.flowerMessageList)
        } else {
          viewModel.isHasMore = false
        }
      } catch (e: Throwable) {
        // A failed request leaves the cursor unchanged and isHasMore true, so the next call
        // retries the same page.
        viewModel.isHasMore = true
      } finally {
        viewModel.isRefreshing = false
      }
    }
  }

  fun sendFlower(holdUserId: Int, position: Int) {
    launchWithLoading {
      // With no signed-in account the request goes out with userId 0.
      val account = AccountManager.instance.account
      val request = SendFlowerTOHoldUserRequest(
        userId = account?.id ?: 0,
        type = SendFlowerType.FlowerFragment,
        holdUserId = holdUserId,
      )
      NetworkManager.instance.request(request, EmptyModel::class)
      // Reached only if the request returned without throwing.
      viewModel.unreadCount.postValue(position)
    }
  }
}
