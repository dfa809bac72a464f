/*
 * Builds the home screen as a swipeable ViewPager2 with a tab bar on top. The pager's scroll
 * offset drives the tab indicator continuously. Page 1 requires login, which the swipe callback
 * and the follow-tab click both guard. They share the local isPushLogin flag, so the login screen
 * is pushed at most once per created view. The binding lives in holder from onCreateContentView
 * until onDestroyView releases it.
 */
package tv.solrozo.main.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import tv.solrozo.base.DefaultNoneArgumentsScreenFragment
import tv.solrozo.base.Scope
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.main.databinding.MainHomeFragmentBinding
import tv.solrozo.main.main.login.LoginFragment
import tv.solrozo.main.ui.ViewBindingHolder

class HomeFragment :
    DefaultNoneArgumentsScreenFragment<HomePresenter>(),
    Scope {

    /**
     * Reported as true regardless of state.
     */
    override val isChild: Boolean
        get() = true

    /**
     * The home screen opens without login; only reaching page 1 asks for it.
     */
    override val needLogin: Boolean
        get() = false

    val holder = ViewBindingHolder<MainHomeFragmentBinding>()

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        holder.binding = MainHomeFragmentBinding.inflate(inflater, container, false)

        val adapter = VideoListViewPagerAdapter(this)
        holder.binding.videoViewPager.adapter = adapter
        // ViewPager2 keeps up to two pages on each side of the current one created and attached.
        holder.binding.videoViewPager.offscreenPageLimit = 2
        holder.binding.videoViewPager.isUserInputEnabled = true
        // Captured by both listeners and never reset here. After the first prompt, a follow-tab
        // click switches to page 1 even if still logged out.
        var isPushLogin = false
        holder.binding.videoViewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Prompts only when logged out, no prompt has been shown yet, and the user drags
                // from page 0 more than a tenth of the way toward page 1. For example, an offset
                // of 0.05 does nothing, while 0.2 prompts.
                if (AccountManager.loggedIn || position != 0 || positionOffset <= 0.1 || isPushLogin) {
                } else {
                    // 未登录时滑向关注页，弹出登录
                    isPushLogin = true

                    LoginFragment.showLoginFragment()
                }

                // Fractional index, e.g. position 0 with offset 0.5 places the indicator halfway
                // between the two tabs.
                holder.binding.tabbar.setTabIndex(position + positionOffset)
            }
        })

        holder.binding.tabbar.recommendTab.setOnClickListener {
            holder.binding.videoViewPager.setCurrentItem(0,true)
        }

        holder.binding.tabbar.followTab.setOnClickListener {
            if (AccountManager.loggedIn || isPushLogin) {
                holder.binding.videoViewPager.setCurrentItem(1,true)
            } else {
                isPushLogin = true

                LoginFragment.showLoginFragment()
            }
        }

        return holder.binding.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (AccountManager.loggedIn) {

        } else {
            // A restored pager could otherwise reopen on page 1 while logged out, so it jumps to
            // page 0 without animation.
            holder.binding.videoViewPager.setCurrentItem(0,false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // holder.binding is set only in onCreateContentView, so it must not be touched after this
        // until the view is recreated.
        holder.releaseBinding()
    }
}
