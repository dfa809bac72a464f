package tv.solrozo.modules.main.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.modules.main.components.MessageManager
import tv.solrozo.modules.main.components.ReadMessageRequest
import tv.solrozo.modules.main.databinding.MainChatFragmentBinding

/**
 * The chat screen: the message list and the notifications in two pages under a ChatTabbar. The
 * clear button marks every message read.
 */
class ChatFragment : NoneArgumentsScreenFragment<ChatViewModel, ChatPresenter>() {
    private val chatBindingHolder = ViewBindingHolder<MainChatFragmentBinding>(this)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        chatBindingHolder.setBinding(MainChatFragmentBinding.inflate(inflater, container, false))
        val binding = chatBindingHolder.requireBinding()

        binding.ivBack.setOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }
        binding.messageClear.setOnClickListener {
            clearUnread()
        }

        binding.chatViewPager.adapter = object : FragmentStateAdapter(this) {
            // Must match the two tabs of ChatTabbar.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                val page = if (position == 0) MessageListFragment::class.java else NotificationListFragment::class.java
                return NavigatableFragment.create(page)!!
            }
        }
        binding.chatTabbar.messageTab.setOnClickListener {
            binding.chatViewPager.setCurrentItem(0)
        }
        binding.chatTabbar.notificationTab.setOnClickListener {
            binding.chatViewPager.setCurrentItem(1)
        }
        binding.chatViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                // A partial swipe gives a fractional index, so the indicator follows the finger.
                binding.chatTabbar.tabIndex = position.toFloat() + offset
            }
        })
        return binding.root
    }

    /**
     * Marks every message read on the server, then refreshes the counts; the notification page
     * reloads on ClearNotificationEvent.
     */
    private fun clearUnread() {
        presenter.launchWithLoading {
            NetworkManager.sendAndAwait<EmptyModel>(ReadMessageRequest())
            EventBus.getDefault().post(ClearNotificationEvent())
            MessageManager.requestUnreadCount {}
        }
    }
}
