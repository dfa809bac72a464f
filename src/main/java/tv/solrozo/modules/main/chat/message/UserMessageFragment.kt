/*
 * Shows a private message thread with one user: a reversed message list, a text box with a send
 * button, a more menu and a long-press delete popup. The presenter requests data into
 * viewModel.messages and viewModel.user, and their observers push it into UserMessageAdapter
 * through setMessages and updateUser. Scrolling near the end of the list asks the presenter for
 * more messages. Keyboard callbacks move the input bar by the keyboard height. The delete popup is
 * built once, and onLongClicked stores the pressed row in viewModel.page so that the popup's click
 * handler knows which message to delete.
 */
package tv.solrozo.modules.main.chat.message

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.account.BlackListManager
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.dialog.ListBottomDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialogViewItem
import tv.solrozo.modules.main.MainModule
import tv.solrozo.modules.main.components.GetUserMessageListResponseItem
import tv.solrozo.modules.main.databinding.MainMineUserMessageFragmentBinding
import tv.solrozo.modules.main.user.UserInfoArguments

class UserMessageFragment : BaseScreenFragment<UserMessageArguments, UserMessageViewModel, UserMessagePresenter>() {
    /**
     * Asynchronous callbacks below check hasBinding first, because the view may have been
     * destroyed before they run.
     */
    private val bindingHolder = ViewBindingHolder<MainMineUserMessageFragmentBinding>(this)
    /**
     * Assigned further down in onCreateContentView, before the right icon that shows it can be
     * tapped.
     */
    private lateinit var morePopupWindow:ListBottomDialog

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MainMineUserMessageFragmentBinding.inflate(inflater, container, false)
        bindingHolder.binding = binding

        navigationBar.setLeftIcon(tv.solrozo.components.R.drawable.components_icon_left_black_close)
        navigationBar.setLeftIconOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }

        val layoutManager = LinearLayoutManager(requireContext())
        // With reverseLayout, index 0 is drawn at the bottom and higher indexes stack upward, so
        // scrolling up moves toward the end of the list.
        layoutManager.reverseLayout = true
        bindingHolder.requireBinding().listView.layoutManager = layoutManager
        // The other user's icon comes from the arguments and the own icon from the account, each
        // falling back to an empty string; updateUser can replace the other user's icon later.
        bindingHolder.requireBinding().listView.adapter = UserMessageAdapter(this, viewModel.arguments.user?.icon ?: "", AccountManager.instance.accountData?.icon ?: "")
        bindingHolder.requireBinding().listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val messageCount = viewModel.messages.value?.size ?: 0
                // With 20 or fewer messages loaded, scrolling never asks for more.
                if (messageCount <= 20) {
                    return
                }

                // Load more messages when scrolled close to the end of the list
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // For example, with 50 messages, a last visible index of 41 is greater than 40 and
                // requests the next page. This runs on every onScrolled call while past that
                // point, so repeated calls reach the presenter.
                if (lastVisibleItem > messageCount - 10) {
                    presenter.requestMessages(false)
                }
            }
        })

        bindingHolder.requireBinding().contentEditText.setRoundCornersDp(8f, requireContext())
        // The first item opens the user info screen with the id, name and icon from the arguments;
        // the second only dismisses the menu and shows a toast.
        val moreDialog = ListBottomDialog(this)
        moreDialog.addItem(ListBottomDialogViewItem(title = "查看个人主页"){ _, _ ->
            moreDialog.dismiss()
            PageNavigator.startScreenIn(navigator, tv.solrozo.modules.main.user.UserInfoFragment::class.java,
                UserInfoArguments(viewModel.arguments.userId,userName = viewModel.arguments.user?.name, userImage=viewModel.arguments.user?.icon))
        } )
        moreDialog.addItem(ListBottomDialogViewItem(title = "举报"){ _, _ ->
            moreDialog.dismiss()
            this.showToast("举报成功")
        } )
        this.morePopupWindow = moreDialog

        navigationBar.addRightIcon(tv.solrozo.modules.main.R.drawable.main_mine_user_message_more_icon){
            morePopupWindow.show()
        }

        bindingHolder.requireBinding().sendButton.setOnClickListener {
            // The blacklist check blocks the send before anything reaches the presenter.
            if (BlackListManager.isBlackListed(viewModel.arguments.userId)) {
                showToast("您已被对方拉黑，禁止给对方私信")
                return@setOnClickListener
            }
            presenter.send(bindingHolder.requireBinding().contentEditText.text.toString()) {
                // The text is cleared only in the send callback, and only if the view still
                // exists.
                if (bindingHolder.hasBinding()) {
                    bindingHolder.requireBinding().contentEditText.setText("")
                }
            }
        }

        // The popup is kept in a fragment field, so a recreated view reuses it instead of building
        // another.
        if (deletePopupWindow == null) {
            // These sizes (70 by 86.5 dp) are the same values onLongClicked uses to centre the
            // popup and place it above the row.
            val width = DisplayUtils.dpToPx(requireContext(), 70f)
            val height = DisplayUtils.dpToPx(requireContext(), 86.5f)

            val deletePopupWindowView = AppCompatImageView(requireContext())
            deletePopupWindowView.setImageResource(tv.solrozo.modules.main.R.drawable.main_mine_user_message_delete)

            val deletePopupWindow = PopupWindow(deletePopupWindowView, width, height, true)
            this.deletePopupWindow = deletePopupWindow

            deletePopupWindowView.setOnClickListener {
                deletePopupWindow.dismiss()
                // viewModel.page holds the row index that onLongClicked stored just before the
                // popup was shown.
                val index = viewModel.page
                viewModel.messages.value?.getOrNull(index)?.id?.also { messageId ->
                    presenter.deleteMessage(messageId) {
                        if (bindingHolder.hasBinding()) {
                            // The list is changed in place only when it is an ArrayList; otherwise
                            // the callback returns without touching the list. The range change
                            // rebinds the rows from the removed index onward so their positions
                            // refresh.
                            val items = viewModel.messages.value as? ArrayList<GetUserMessageListResponseItem> ?: return@deleteMessage
                            items.removeAt(index)
                            val adapter = (bindingHolder.requireBinding().listView.adapter as? UserMessageAdapter)
                            adapter?.notifyItemRemoved(index)
                            adapter?.notifyItemRangeChanged(index, items.size)
                        }
                    }
                }
            }
        }

        val module = MainModule.instance
        val config = module.config
        // The warning banner appears only when the config text is non-empty; otherwise it takes no
        // space.
        if (config.system_warning_text.isNotEmpty()) {
            bindingHolder.requireBinding().tipTextView.visibility = View.VISIBLE
            bindingHolder.requireBinding().tipTextView.setRoundCornersDp(8f, BaseApplication.instance)
            bindingHolder.requireBinding().tipTextView.text = config.system_warning_text
        } else {
            bindingHolder.requireBinding().tipTextView.visibility = View.GONE
        }

        viewModel.messages.value?.also {
            setMessages(it)
        }
        viewModel.user.observe(viewLifecycleOwner) {
            updateUser(it)
        }
        viewModel.messages.observe(viewLifecycleOwner) { messages ->
            setMessages(messages)
        }
        // The user request is left to the presenter to skip; requestMessages(true) asks for the
        // first page.
        presenter.requestUserInfoIfNeeded()
        presenter.requestMessages(true)

        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setMessages(messages: List<GetUserMessageListResponseItem>) {
        // Replaces the whole list, then jumps to position 0, which is the bottom because of the
        // reversed layout, unless the user has scrolled up into older messages.
        val adapter = bindingHolder.requireBinding().listView.adapter as UserMessageAdapter
        // This is read before the data is swapped. It is -1 when nothing is shown, so the check
        // below covers both an empty list and a list at the bottom.
        val firstVisible = (bindingHolder.requireBinding().listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        adapter.messages = messages
        adapter.notifyDataSetChanged()

        // If the user was looking at position 3 (older messages), the view stays put; at position
        // 0 or -1 it snaps to the bottom.
        if (messages.isNotEmpty() && firstVisible <= 0) {
            bindingHolder.requireBinding().listView.scrollToPosition(0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateUser(user: tv.solrozo.components.user.User) {
        setTitle(user.name)

        val adapter = bindingHolder.requireBinding().listView.adapter as UserMessageAdapter
        // All rows are rebound only when the other user's icon actually changed.
        if (adapter.userImage != user.icon) {
            adapter.userImage = user.icon
            adapter.notifyDataSetChanged()
        }
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int) {
        super.onKeyboardHeightChanged(keyboardHeight)

        val container = bindingHolder.requireBinding().bottomContainer
        val params = container.layoutParams as ConstraintLayout.LayoutParams
        // A bottom margin equal to the keyboard height lifts the input bar above the keyboard.
        params.bottomMargin = keyboardHeight
        container.layoutParams = params
    }

    override fun onKeyboardHidden() {
        super.onKeyboardHidden()

        val container = bindingHolder.requireBinding().bottomContainer
        val params = container.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = 0
        container.layoutParams = params

        // Runs in the view model's scope, so it can outlive the view; after 200 ms it scrolls to
        // the bottom only if messages exist and the binding is still present.
        viewModel.viewModelScope.launch {
            delay(200)

            val messageNumber = viewModel.messages.value?.size ?: return@launch
            if (messageNumber > 0 && bindingHolder.hasBinding()) {
                bindingHolder.requireBinding().listView.smoothScrollToPosition(0)
            }
        }
    }

    companion object {
        private const val MESSAGE_TYPE_OWN = 0
        private const val MESSAGE_TYPE_OTHER = 1
    }

    private var deletePopupWindow: PopupWindow?=null
    fun onLongClicked(index: Int, view: View): Boolean {
        // Long presses are handled only when from is 0; returning false leaves the event
        // unconsumed.
        if (viewModel.arguments.from != 0) {
            return false
        }

        viewModel.page = index

        val popupHeight = DisplayUtils.dpToPx(requireContext(), 86.5f)
        // showAsDropDown puts the popup's top at the row's bottom plus the y offset. For example,
        // with a row 120 px tall and a popup 260 px tall, offsetY is 380, so the popup's top sits
        // 260 px above the row and its bottom lines up with the row's top. offsetX centres the 70
        // dp popup over the row.
        val offsetY = view.height + popupHeight
        val w = view.width
        val offsetX = (w - DisplayUtils.dpToPx(requireContext(), 70f)) / 2

        deletePopupWindow?.showAsDropDown(view, offsetX, -offsetY)

        return true
    }

    fun onViewUserPage(adapter: UserMessageAdapter) {
        // JsonPrimitive of a null name or icon becomes JSON null in the string passed on.
        val params = JsonObject(mapOf(
            "userId" to JsonPrimitive(viewModel.arguments.userId),
            "userName" to JsonPrimitive(viewModel.arguments.user?.name),
            "userImage" to JsonPrimitive(viewModel.arguments.user?.icon)
        ))
        // Opens the "user/info" page of the "main" module, passing the JSON text as its
        // parameters.
        PageNavigator.navigateToPage("main", "user/info", params.toString())
    }
}
