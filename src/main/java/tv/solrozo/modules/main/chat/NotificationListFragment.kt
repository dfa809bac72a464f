/*
 * Shows the notification categories and the private conversations in a list. onCreate registers
 * with EventBus. The content view sets the adapter with one opener per row kind, observes the view
 * model and asks the presenter to load. Each loaded response replaces the adapter's data. A
 * ClearNotificationEvent loads the list again.
 */
package tv.solrozo.modules.main.chat

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.modules.main.chat.message.ChorusMessageFragment
import tv.solrozo.modules.main.chat.message.CommentMessageFragment
import tv.solrozo.modules.main.chat.message.LikeMessageFragment
import tv.solrozo.modules.main.chat.message.OfficialMessageFragment
import tv.solrozo.modules.main.chat.message.UserMessageArguments
import tv.solrozo.modules.main.chat.message.UserMessageFragment
import tv.solrozo.modules.main.components.GetMessageSessionListResponseUserItem
import tv.solrozo.modules.main.databinding.MainChatNotificationListFragmentBinding

/**
 * The notification page of the chat screen: the four category rows, then one row per private
 * conversation. Each row opens its message screen.
 */
class NotificationListFragment :
    NoneArgumentsScreenFragment<NotificationListViewModel, NotificationListPresenter>() {
    private val listBindingHolder = ViewBindingHolder<MainChatNotificationListFragmentBinding>(this)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        listBindingHolder.setBinding(
            MainChatNotificationListFragmentBinding.inflate(inflater, container, false)
        )
        val recyclerView = listBindingHolder.requireBinding().notificationRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Each category opens its own message screen in this navigator; a user row opens that
        // user's conversation.
        recyclerView.adapter = NotificationAdapter(
            this,
            onLikeItemClicked = { PageNavigator.startScreenIn(navigator, LikeMessageFragment::class.java) },
            onCommentItemClicked = { PageNavigator.startScreenIn(navigator, CommentMessageFragment::class.java) },
            onChorusItemClicked = { PageNavigator.startScreenIn(navigator, ChorusMessageFragment::class.java) },
            onOfficialItemClicked = { PageNavigator.startScreenIn(navigator, OfficialMessageFragment::class.java) },
            onUserItemClicked = { _, item -> openUserMessages(item) },
        )
        // Tied to the view's lifecycle, so a recreated view gets the latest response again without
        // a new request.
        viewModel.notifications.observe(viewLifecycleOwner) { updateAdapter(it) }
        // A request is made on each new view, so the list reloads whenever the view is rebuilt.
        presenter.requestNotifications()
        return listBindingHolder.requireBinding().root
    }

    private fun openUserMessages(item: GetMessageSessionListResponseUserItem) {
        PageNavigator.startScreenIn(navigator,
            UserMessageFragment::class.java,
            UserMessageArguments(userId = item.user_id, from = 0)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateAdapter(response: GetNotificationResponse) {
        // The bus subscription outlives the view, so a response may arrive when no binding is
        // held; it is dropped then.
        if (!listBindingHolder.hasBinding()) return
        val adapter = listBindingHolder.requireBinding().notificationRecyclerView.adapter as NotificationAdapter
        // The whole response replaces the old one, so a full refresh is needed.
        adapter.messageList = response
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearNotification(event: ClearNotificationEvent) {
        // ChatFragment posts this after marking all messages read, so the counts are loaded again.
        presenter.requestNotifications()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, not the view's, so events also arrive
        // while the view is gone.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
