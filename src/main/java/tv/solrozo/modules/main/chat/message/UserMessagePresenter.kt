/*
 * Shows one user's private message list: on create it posts the cached list from MessageManager,
 * then pages further messages using a cursor kept in the view model. The shared flags isRefreshing
 * and isHasMore guard paging against overlapping loads and requests past the end. The presenter
 * also deletes and sends messages and loads the other user's profile into the view model.
 */
package tv.solrozo.modules.main.chat.message

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.modules.main.components.MessageManager
import tv.solrozo.modules.main.components.SendMessageRequest

/**
 * Desc 私信列表
 */
class UserMessagePresenter :
    BasePresenter<UserMessageArguments, UserMessageViewModel>() {

    /**
     * Posting the cached list here lets the screen show data before any network request finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.messages.postValue(
            MessageManager.messageData.getUserMessageList(viewModel.arguments.userId)
        )
    }

    /**
     * The callback gets null once the delete request returns; the local message list is not
     * changed here.
     */
    fun deleteMessage(messageId: Int, simpleCallback: (Throwable?) -> Unit) =
        launchWithLoading {
            NetworkManager.request(DeleteMessageRequest(messageId), EmptyModel::class)
            simpleCallback(null)
        }

    /**
     * A refresh restarts paging with a null cursor, and otherwise the stored cursor is used; calls
     * made while a load is running are dropped.
     */
    fun requestMessages(refresh: Boolean): Unit = with(viewModel) {
        viewModelScope.launch {
            if (refresh) {
                viewModel.isHasMore = true
            }
            if (!isRefreshing && isHasMore) {
                try {
                    isRefreshing = true
                    val cursor = if (refresh) {
                        null
                    } else {
                        viewModel.cursor
                    }

                    // The returned cursor replaces the stored one and is used for the next page.
                    viewModel.cursor = MessageManager.requestUserMessageSuspend(
                        arguments.userId,
                        cursor
                    )
                    // The unread count is refreshed only for a first page or a refresh.
                    if (cursor == null) {
                        MessageManager.requestUnreadCount { _ -> }
                    }
                    val listSize = messages.value?.size ?: 0
                    val messageList = MessageManager.messageData.getUserMessageList(
                        arguments.userId
                    )
                    // A refresh always posts the list; for load-more, an unchanged size (for
                    // example 20 before and 20 after) means nothing new arrived, so paging stops.
                    if (cursor == null || listSize != messageList.size) {
                        messages.postValue(messageList)
                    } else {
                        isHasMore = false
                    }
                } catch (e: Throwable) {
                    // After a failure isHasMore stays true, so a later call can retry.
                    isHasMore = true
                } finally {
                    isRefreshing = false
                }
            }
        }
    }

    /**
     * A user passed in the arguments is used as given; otherwise the profile is fetched and its
     * fields are mapped into a User.
     */
    fun requestUserInfoIfNeeded() {
        launchWithoutLoading {
            val user = viewModel.arguments.user
            if (user != null) {
                viewModel.user.value = user
            } else {
                val response =
                    UserInfoManager.getUserInfo(viewModel.arguments.userId)
                viewModel.user.postValue(
                    User(
                        id = response.id,
                        sex = Sex.fromIndex(response.sex),
                        icon = response.user_image,
                        name = response.user_name
                    )
                )
            }
        }
    }

    fun send(message: String, callback: (Throwable?) -> Unit) = launchWithLoading {
        if (message.isEmpty()) {
            showToast("请输入内容")
        } else {
            // When no phone is bound, this starts the bind flow and does not send; the user must
            // send again afterwards.
            if (!AccountManager.checkPhoneBound()) {
                BaseApplication.loginManager?.bindPhone { phoneBound ->
                    if (phoneBound) {
                        AccountManager.phoneBound = true
                    }
                }
            } else {
                val request = SendMessageRequest(
                    receiveId = viewModel.arguments.userId,
                    content = message
                )
                NetworkManager.request(request, EmptyModel::class)
                // The refresh runs in its own coroutine, so the callback may fire before the new
                // list is posted.
                requestMessages(true)
                runWhenReady {
                    callback(null)
                }
            }
        }
    }
}
