/*
 * Shows the comment-message list screen and lets the user page through it, open a commenter's
 * profile or a video, and clear every comment message. The fragment builds the list and observes
 * the view model's comments; CommentMessagePresenter fetches pages through MessageManager and
 * posts the results back into that LiveData, which redraws the adapter. Scrolling near the end of
 * the list and the initial view creation both call requestMessages, and the presenter's refreshing
 * and isHasMore flags stop duplicate or pointless loads. Clearing goes through a confirmation
 * dialog before the presenter deletes on the server.
 */
package tv.solrozo.modules.main.chat.message

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.modules.main.components.GetCommentMessageListResponseItem
import tv.solrozo.modules.main.components.MessageManager
import tv.solrozo.modules.main.databinding.MainMineCommentMessageFragmentBinding
import tv.solrozo.modules.main.user.UserInfoArguments
import tv.solrozo.modules.main.user.UserInfoFragment

/**
 * Holds no list state itself; the comments, the paging cursor and the loading flags live in the
 * view model, so they outlast the view.
 */
class CommentMessageFragment : NoneArgumentsScreenFragment<CommentMessageViewModel, CommentMessagePresenter>() {

    /**
     * Inner so it can reach the fragment's viewModel and presenter; it keeps the layout manager to
     * read the last visible row.
     */
    private inner class ScrollListener(
        private val layoutManager: LinearLayoutManager
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // A null list counts as empty, so no page is requested before the first load has
            // posted.
            val comments = viewModel.comments.value ?: listOf()
            // Requests the next page once the last visible item is near the end of a longer list
            if(comments.size > 20){
                val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
                // Worked example: with 30 comments the threshold is 20, so a request fires once
                // row 21 or later is visible; with 20 or fewer comments, scrolling never requests.
                val commentsSize = comments.size - 10
                if(lastVisibleIndex > commentsSize) {
                    presenter.requestMessages()
                }
            }
        }
    }

    /**
     * The binding is set in onCreateContentView, and every later view access goes through this
     * holder.
     */
    private val bindingHolder = ViewBindingHolder<MainMineCommentMessageFragmentBinding>(this)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle(MessageManager.messageData.sessions.commentMsg.name)
        bindingHolder.setBinding(MainMineCommentMessageFragmentBinding.inflate(inflater, container, false))

        navigationBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        navigationBar.setLeftIconOnClickListener(this::onCloseClicked)
        navigationBar.addRightText("清空消息", this::onClearClicked)

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bindingHolder.binding.listView.layoutManager = layoutManager
        // The adapter gets this fragment so that row clicks can reach openVideo and openUserInfo.
        bindingHolder.binding.listView.adapter = CommentMessageAdapter(this)
        bindingHolder.binding.listView.addOnScrollListener(ScrollListener(layoutManager))

        // Fills the list at once from the value the view model kept, before the observer below
        // takes over later changes.
        viewModel.comments.value?.let(::showMessages)
        viewModel.comments.observe(viewLifecycleOwner, this::onMessagesChanged)

        // On a recreated view this continues from the stored cursor instead of reloading the first
        // page, and it does nothing while a load is running or no more pages remain.
        presenter.requestMessages()

        return bindingHolder.binding.root
    }

    fun openVideo(adapter: CommentMessageAdapter, sceneId: Int, sceneType: Int) {
        presenter.openVideo(sceneId, sceneType)
    }

    fun openUserInfo(adapter: CommentMessageAdapter, userId: Int) {
        // Pushes the profile screen onto this screen's navigator, keyed only by the user id.
        PageNavigator.startScreenIn(navigator, UserInfoFragment::class.java, UserInfoArguments(userId))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showMessages(messages : List<GetCommentMessageListResponseItem>) {
        // The adapter is always set in onCreateContentView before this runs, since both callers
        // are wired up after it, so the cast holds.
        val adapter = bindingHolder.binding.listView.adapter as CommentMessageAdapter
        adapter.messages = messages
        // The whole list is replaced and every row is redrawn, with no item diffing.
        adapter.notifyDataSetChanged()
    }

    /**
     * Both buttons dismiss the dialog, but only OK deletes the messages.
     */
    private fun confirmClearMessages() {
        AlertDialog.Builder(this).apply {
            setTitle("提示")
            content = "确定清空评论消息么？"
            okText = "确定"
            onOkClick = this@CommentMessageFragment::onClearConfirmed
            cancelText = "取消"
            onCancelClick = this@CommentMessageFragment::onClearCancelled
        }.build().show()
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        PageNavigator.finishWithNavigator(navigator)
    }

    private fun onClearClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // With nothing to clear, no dialog is shown.
        if(viewModel.comments.value.isNullOrEmpty()){
            return
        }
        confirmClearMessages()
    }

    private fun onMessagesChanged(messages: List<GetCommentMessageListResponseItem>) {
        showMessages(messages)
    }

    private fun onClearConfirmed(alertDialog: AlertDialog) {
        alertDialog.dismiss()
        presenter.deleteAllMessage()
    }

    private fun onClearCancelled(alertDialog: AlertDialog) {
        alertDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
