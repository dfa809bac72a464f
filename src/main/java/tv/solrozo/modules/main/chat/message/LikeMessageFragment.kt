/*
 * Shows like messages as a vertical, paged list, taking data from LikeMessageViewModel.likes and
 * loading it through LikeMessagePresenter. onCreateContentView inflates the binding and sets up
 * the navigation bar. It then installs the adapter and a scroll listener that requests further
 * pages, and observes likes so that each posted list replaces the adapter contents. A confirmed
 * clear calls presenter.deleteAllMessage. Video and user clicks go to the presenter or the
 * navigator.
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
import tv.solrozo.modules.main.components.GetLikeMessageListResponseItem
import tv.solrozo.modules.main.components.MessageManager
import tv.solrozo.modules.main.databinding.MainMineLikeMessageFragmentBinding
import tv.solrozo.modules.main.user.UserInfoArguments
import tv.solrozo.modules.main.user.UserInfoFragment

class LikeMessageFragment : NoneArgumentsScreenFragment<LikeMessageViewModel, LikeMessagePresenter>() {

    private val bindingHolder = ViewBindingHolder<MainMineLikeMessageFragmentBinding>(this)

    @SuppressLint("NotifyDataSetChanged")
    private fun updateAdapter(list: List<GetLikeMessageListResponseItem>) {
        // The cast relies on the LikeMessageAdapter installed in onCreateContentView, so this must
        // not run before that point.
        val adapter = bindingHolder.requireBinding().listView.adapter as LikeMessageAdapter
        adapter.messages = list
        // The whole list is swapped in, so the full refresh is what redraws the rows.
        adapter.notifyDataSetChanged()
    }

    fun onVideoClick(adapter: LikeMessageAdapter, sceneId: Int, position: Int) {
        presenter.openVideo(sceneId, position)
    }

    fun openUserInfo(adapter: LikeMessageAdapter, userId: Int) {
        PageNavigator.startScreenIn(navigator, UserInfoFragment::class.java, UserInfoArguments(userId))
    }

    fun showClearDialog() {
        val builder = AlertDialog.Builder(this).apply {
            setTitle("提示")
            content = "确定清空点赞消息么？"
            okText = "确定"
            onOkClick = {
                it.dismiss()
                presenter.deleteAllMessage()
            }
            cancelText = "取消"
            onCancelClick = {
                it.dismiss()
            }
        }
        builder.build().show()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title comes from the session data MessageManager already holds.
        setTitle(MessageManager.instance.messageData.sessions.likeMsg.name)

        val binding = MainMineLikeMessageFragmentBinding.inflate(inflater, container, false)
        bindingHolder.setBinding(binding)

        with(navigationBar) {
            setLeftIcon(R.drawable.components_icon_left_black_close)
            setLeftIconOnClickListener { PageNavigator.finishWithNavigator(navigator) }
            addRightText("清空消息") {
                val value = viewModel.likes.value
                // Clearing is only offered when there is something to clear; a null or empty list
                // does nothing.
                if (value.isNullOrEmpty()) return@addRightText
                showClearDialog()
            }
        }

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        bindingHolder.requireBinding().listView.layoutManager = layoutManager
        bindingHolder.requireBinding().listView.adapter = LikeMessageAdapter(this)
        bindingHolder.requireBinding().listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val value = viewModel.likes.value
                var itemCount = value?.size ?: 0
                // Load the next page once the list is scrolled close to its end
                if (itemCount > 20) {
                    val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                    // For example, with 30 items the limit becomes 20, so the next page is
                    // requested once the last visible position is 21 or more. Lists of 20 or fewer
                    // items never page from scrolling.
                    itemCount -= 10
                    if (lastItemPosition > itemCount) {
                        // This fires on every scroll event past the limit. Repeat calls are
                        // dropped by the presenter's refreshing and hasMore checks.
                        presenter.requestMessages()
                    }
                }
            }
        })

        // Shows a list the view model already holds, such as when the view is recreated, before
        // any new page arrives.
        viewModel.likes.value?.also { updateAdapter(it) }
        viewModel.likes.observe(viewLifecycleOwner) {
            updateAdapter(it)
        }
        // Starts the first load. It returns early if a load is running or no pages remain.
        presenter.requestMessages()

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

}
