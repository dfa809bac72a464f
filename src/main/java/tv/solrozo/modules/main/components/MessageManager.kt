package tv.solrozo.modules.main.components

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.account.LogoutEvent
import tv.solrozo.base.http.NetworkManager

/**
 * The messages of the signed-in account as the message screens last loaded them: the category
 * sessions with their unread counts, and one list per category (private messages per user).
 */
class MessageData {
    var sessions: GetMessageSessionListResponseV2 = GetMessageSessionListResponseV2()
    var unreadCount: Int = 0
    var likeMessageList: List<GetLikeMessageListResponseItem> = emptyList()
    var commentMessageList: List<GetCommentMessageListResponseItem> = emptyList()
    var flowerMessageList: List<GetChorusMessageListResponseItem> = emptyList()
    var officialMessageList: List<GetOfficialMessageListResponseItem> = emptyList()
    val userMessageLists: MutableMap<Int, List<GetUserMessageListResponseItem>> = mutableMapOf()

    fun getUserMessageList(userId: Int): List<GetUserMessageListResponseItem> =
        userMessageLists[userId] ?: emptyList()
}

/**
 * Loads and holds the account's messages. Each list request takes the cursor of the previous page
 * (null for the first page, which replaces the list; later pages are appended) and returns the
 * cursor for the next one.
 */
object MessageManager {
    @JvmField
    val instance: MessageManager = this

    @JvmField
    val messageData = MessageData()

    private val scope = MainScope()

    fun getMessageData(): MessageData = messageData

    /**
     * Follows sign-in and sign-out: a new account loads its unread counts, a signed-out one has
     * no messages.
     */
    fun initialize() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        requestUnreadCount {}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: LogoutEvent) {
        clear()
    }

    private fun clear() {
        messageData.sessions = GetMessageSessionListResponseV2()
        messageData.likeMessageList = emptyList()
        messageData.commentMessageList = emptyList()
        messageData.flowerMessageList = emptyList()
        messageData.officialMessageList = emptyList()
        messageData.userMessageLists.clear()
        setUnreadCount(0)
    }

    private fun setUnreadCount(count: Int) {
        messageData.unreadCount = count
        EventBus.getDefault().post(MessageUnreadCountChangeEvent(count))
    }

    /**
     * Loads the category sessions; the unread total is the sum of their counts. The callback gets
     * null on success, else the failure.
     */
    fun requestUnreadCount(callback: (Throwable?) -> Unit) {
        scope.launch {
            try {
                val sessions = NetworkManager.sendAndAwait<GetMessageSessionListResponseV2>(
                    GetMessageSessionListRequest()
                ).data
                messageData.sessions = sessions
                setUnreadCount(
                    sessions.likeMsg.unReadCount + sessions.commentMsg.unReadCount +
                        sessions.flowerMsg.unReadCount + sessions.officialMsg.unReadCount
                )
                callback(null)
            } catch (e: Throwable) {
                callback(e)
            }
        }
    }

    suspend fun requestLikeMessageSuspend(cursor: String?): String {
        val response = NetworkManager.sendAndAwait<GetLikeMessageListResponse>(
            GetMessageListRequest(MessageType.Like, null, cursor)
        ).data
        messageData.likeMessageList = page(messageData.likeMessageList, response.list, cursor)
        return response.seq
    }

    suspend fun requestCommentMessageSuspend(cursor: String?): String {
        val response = NetworkManager.sendAndAwait<GetCommentMessageListResponse>(
            GetMessageListRequest(MessageType.Comment, null, cursor)
        ).data
        messageData.commentMessageList = page(messageData.commentMessageList, response.list, cursor)
        return response.seq
    }

    suspend fun requestChorusMessageSuspend(cursor: String?): String {
        val response = NetworkManager.sendAndAwait<GetChorusMessageListResponse>(
            GetMessageListRequest(MessageType.Flower, null, cursor)
        ).data
        messageData.flowerMessageList = page(messageData.flowerMessageList, response.list, cursor)
        return response.seq
    }

    suspend fun requestNewOfficialMessageList(cursor: String?): String {
        val response = NetworkManager.sendAndAwait<GetOfficialMessageListResponse>(
            GetMessageListRequest(MessageType.Official, null, cursor)
        ).data
        messageData.officialMessageList = page(messageData.officialMessageList, response.list, cursor)
        return response.seq
    }

    suspend fun requestUserMessageSuspend(userId: Int, cursor: String?): String {
        val response = NetworkManager.sendAndAwait<GetUserMessageListResponse>(
            GetMessageListRequest(MessageType.User, userId, cursor)
        ).data
        messageData.userMessageLists[userId] =
            page(messageData.getUserMessageList(userId), response.list, cursor)
        return response.seq
    }

    /**
     * Deletes every message of the category on the server, then empties the local list.
     */
    suspend fun deleteLikeOrCommentMessage(type: MessageType) {
        NetworkManager.sendAndAwait<EmptyModel>(DeleteUserMessageRequest(type))
        when (type) {
            MessageType.Like -> messageData.likeMessageList = emptyList()
            MessageType.Comment -> messageData.commentMessageList = emptyList()
            MessageType.Flower -> messageData.flowerMessageList = emptyList()
            MessageType.Official -> messageData.officialMessageList = emptyList()
            MessageType.User -> messageData.userMessageLists.clear()
        }
    }

    private fun <T> page(old: List<T>, received: List<T>, cursor: String?): List<T> =
        if (cursor == null) received else old + received
}
