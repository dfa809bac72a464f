/*
 * Builds the official-message list screen and feeds a RecyclerView from the view model's
 * officialMessages LiveData. The presenter loads the pages. A scroll listener asks it for more
 * rows near the end of the list. The clear action asks for confirmation in a dialog before the
 * presenter deletes everything. Each update replaces the adapter's whole list.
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
import tv.solrozo.modules.main.components.GetOfficialMessageListResponseItem
import tv.solrozo.modules.main.components.MessageManager
import tv.solrozo.modules.main.databinding.MainMineOfficialMessageFragmentBinding

class OfficialMessageFragment : NoneArgumentsScreenFragment<OfficialMessageViewModel, OfficialMessagePresenter>() {
    /**
     * The binding is set early in onCreateContentView, and every later use of
     * bindingHolder.binding depends on that.
     */
    private val bindingHolder = ViewBindingHolder<MainMineOfficialMessageFragmentBinding>(this)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The title comes from shared MessageManager state and is read only once, when the view is
        // created.
        title = MessageManager.messageData.sessions.officialMsg.name
        bindingHolder.setBinding(MainMineOfficialMessageFragmentBinding.inflate(inflater, container, false))

        navigationBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        navigationBar.setLeftIconOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }
        // The confirm dialog opens only when the list has rows, and a null LiveData value counts
        // as empty.
        navigationBar.addRightText("清空消息") {
            val messages = viewModel.officialMessages.value.orEmpty()
            if (messages.isNotEmpty()) {
                showClearDialog()
            }
        }

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bindingHolder.binding.listView.setLayoutManager(layoutManager)
        // updateAdapter casts listView.adapter back to OfficialMessageAdapter, so this adapter
        // must be attached before the list is filled below.
        val adapter = OfficialMessageAdapter(this@OfficialMessageFragment)
        bindingHolder.binding.listView.setAdapter(adapter)

        bindingHolder.binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val messagesCount = viewModel.officialMessages.value.orEmpty().count()
                // Paging starts only above 20 rows. For example, with 30 rows a request fires once
                // the last visible position is past 20. Repeated scroll events are dropped by the
                // presenter's refreshing and hasMore guards.
                if (messagesCount > 20) {
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItem > messagesCount - 10) {
                        presenter.requestMessages()
                    }
                }
            }
        })

        // Fills the adapter at once from any list the view model already holds. The observer then
        // replaces it on each later post.
        viewModel.officialMessages.value?.let { updateAdapter(it) }
        viewModel.officialMessages.observe(viewLifecycleOwner) { updateAdapter(it!!) }

        // The first call runs with a null cursor, so the presenter treats it as the first page.
        presenter.requestMessages()

        // 更新一下未读数
        MessageManager.requestUnreadCount { t ->
            // TODO: 处理失败情况
        }
        return bindingHolder.binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateAdapter(dataStoreList: List<GetOfficialMessageListResponseItem>) {
        val view = bindingHolder.binding.listView
        val adapter = view.adapter as OfficialMessageAdapter
        adapter.messages = dataStoreList
        adapter.notifyDataSetChanged()
    }

    /**
     * Both buttons dismiss the dialog, but only OK clears the messages through the presenter.
     */
    private fun showClearDialog() {
        AlertDialog.Builder(this@OfficialMessageFragment).apply {
            title = "提示"
            content = "确定清空${MessageManager.messageData.sessions.officialMsg.name}消息么？"
            okText = "确定"
            onOkClick = {
                it.dismiss()
                presenter.deleteAllMessages()
            }
            cancelText = "取消"
            onCancelClick = {
                it.dismiss()
            }
        }.build().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
