/*
 * Shows a screen listing chorus messages. It wires a RecyclerView with ChorusMessageAdapter to the
 * view model's messages and unreadCount LiveData, and forwards user actions to the presenter.
 * onCreateContentView builds the binding, navigation bar and list first, then pushes any values
 * already held, observes both LiveData and requests messages. The adapter calls back into
 * openUserInfo, onSceneClicked and onFlowerReturned. markFlowerReturned sets one item's status to
 * 2 in place and redraws only that row. A scroll listener asks for more messages near the end once
 * more than 20 are loaded.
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
import tv.solrozo.modules.main.components.GetChorusMessageListResponseItem
import tv.solrozo.modules.main.components.MessageManager
import tv.solrozo.modules.main.databinding.MainMineChorusMessageFragmentBinding
import tv.solrozo.modules.main.user.UserInfoArguments
import tv.solrozo.modules.main.user.UserInfoFragment

class ChorusMessageFragment :
    NoneArgumentsScreenFragment<ChorusMessageViewModel, ChorusMessagePresenter>() {
    private val bindingHolder = ViewBindingHolder<MainMineChorusMessageFragmentBinding>(this)

    @SuppressLint("NotifyDataSetChanged")
    private fun showMessages(list: List<GetChorusMessageListResponseItem>) {
        // The hard cast relies on onCreateContentView having installed the adapter; showMessages
        // is only called after that point.
        val adapter = bindingHolder.binding.listView.adapter as ChorusMessageAdapter
        adapter.setMessages(list)
        adapter.notifyDataSetChanged()
    }

    fun onSceneClicked(adapter: ChorusMessageAdapter, sceneId: Int, sceneType: Int) {
        presenter.openVideo(sceneId, sceneType)
    }

    fun onFlowerReturned(userId: Int, position: Int) {
        presenter.sendFlower(userId, position)
    }

    fun openUserInfo(adapter: ChorusMessageAdapter, userId: Int) {
        PageNavigator.startScreenIn(navigator, UserInfoFragment::class.java, UserInfoArguments(userId))
    }

    fun markFlowerReturned(position: Int) {
        // The soft cast and getOrNull mean a call before setup, or with an out-of-range position,
        // changes no data.
        val adapter = bindingHolder.binding.listView.adapter as? ChorusMessageAdapter
        adapter?.getMessages()?.getOrNull(position)
            ?.apply { this.return_flower_status = 2 }
        adapter?.notifyItemChanged(position)
    }

    fun showClearDialog() {
        val builder = AlertDialog.Builder(this)
        builder.title = "提示"
        builder.content = "确定清空${MessageManager.getMessageData().sessions.flowerMsg.name}消息么？"
        builder.okText = "确定"
        // OK dismisses the dialog and then asks the presenter to delete every message; cancel only
        // dismisses.
        builder.onOkClick = {
            it.dismiss()
            presenter.deleteAllMessage()
        }
        builder.cancelText = "取消"
        builder.onCancelClick = {
            it.dismiss()
        }
        builder.build().show()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title uses the same session name that the clear dialog shows.
        setTitle(MessageManager.getMessageData().sessions.flowerMsg.name)
        bindingHolder.binding = MainMineChorusMessageFragmentBinding.inflate(inflater, container, false)
        navigationBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        navigationBar.setLeftIconOnClickListener { PageNavigator.finishWithNavigator(navigator) }
        navigationBar.addRightText("清空消息") {
            // 清空消息
            if (viewModel.messages.value.isNullOrEmpty()) return@addRightText
            showClearDialog()
        }
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bindingHolder.binding.listView.layoutManager = layoutManager
        bindingHolder.binding.listView.adapter = ChorusMessageAdapter(this)
        bindingHolder.binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val count = viewModel.messages.value?.size ?: 0
                // Paging starts only past 20 loaded items. With 30 items, a request fires once the
                // last visible position exceeds 20, so within the final 9 rows, and again on each
                // scroll event in that range.
                if (count <= 20) return
                val last = layoutManager.findLastVisibleItemPosition()
                if (last <= count - 10) return
                presenter.requestMessages()
            }
        })
        // Values the view model already holds are pushed at once. observe also delivers the
        // current value, so the list may be set twice.
        viewModel.messages.value?.let { showMessages(it) }
        // The unreadCount value is used as the row position passed to markFlowerReturned.
        viewModel.unreadCount.value?.let { markFlowerReturned(it) }
        viewModel.messages.observe(viewLifecycleOwner) { list ->
            showMessages(list)
        }
        viewModel.unreadCount.observe(viewLifecycleOwner) {
            markFlowerReturned(it)
        }
        // The first request runs on every view creation, even when the view model already holds
        // messages.
        presenter.requestMessages()
        return bindingHolder.binding.root
    }


}
