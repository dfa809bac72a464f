/*
 * Shows one flow tab either as a vertical pager of works or, when the tab needs login and nobody
 * is logged in, as a login prompt. The adapter is built once in onCreate from the view model's
 * list and outlives each view: its currentPosition is saved in onDestroyView and restored when the
 * view is rebuilt. The presenter fills viewModel.flowWorks, the LiveData observer pushes each new
 * list into the adapter, and scroll callbacks trigger paging. EventBus events for login, logout
 * and tab switches either reset the list or ask the presenter to load.
 */
package tv.solrozo.modules.main.flow

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.account.LogoutEvent
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.custom.FlowTabChangeEvent
import tv.solrozo.components.custom.FlowTabDataManager
import tv.solrozo.components.custom.MainTab
import tv.solrozo.components.custom.MainTabChangeEvent
import tv.solrozo.modules.main.databinding.MainFlowWorkViewPagerFragmentBinding

class FlowWorkViewPagerFragment : BaseScreenFragment<FlowWorkViewPagerArguments, FlowWorkViewPagerViewModel, FlowWorkViewPagerPresenter>() {

    private val bindingHolder: ViewBindingHolder<MainFlowWorkViewPagerFragmentBinding> = ViewBindingHolder(this)

    private lateinit var adapter: FlowWorkViewPagerAdapter

    val currentWork: FlowWork?
        get() = if (adapter.works.isEmpty()) null else adapter.works[bindingHolder.requireBinding().videoViewPager.currentItem]

    /**
     * False whenever another tab is current or the view is gone, because a null binding makes the
     * comparison false.
     */
    fun isCurrentPage(position: Int): Boolean {
        return FlowTabDataManager.isCurrentTab(viewModel.arguments.tabName)
                && bindingHolder.binding?.videoViewPager?.currentItem == position
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.binding = MainFlowWorkViewPagerFragmentBinding.inflate(inflater, container, false)
        // The choice is made again each time the view is created, because login state may have
        // changed while no view existed.
        if (!AccountManager.isLoggedIn() && viewModel.arguments.needLogin) {
            showLoginView()
        } else {
            showVideoPager()
        }
        bindingHolder.requireBinding().loginButton.setOnClickListener {
            BaseApplication.loginManager?.checkLoginState { }
        }
        with(bindingHolder.requireBinding().videoViewPager) {
            // Saving is off so the pager does not restore its own position; the position comes
            // from adapter.currentPosition further down.
            isSaveEnabled = false
            adapter = this@FlowWorkViewPagerFragment.adapter
            // Keeps two pages on each side of the current one created.
            offscreenPageLimit = 2
            isUserInputEnabled = true
            orientation = ViewPager2.ORIENTATION_VERTICAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // This runs on every scroll frame, so loadMore can be called many times in a
                    // row; its own guards drop calls while a request is running.
                    if (presenter.isNearEnd(position)) {
                        presenter.loadMore()
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Only the visible tab reports page changes, so a pager on a hidden tab posts
                    // nothing.
                    if (FlowTabDataManager.isCurrentTab(viewModel.arguments.tabName)) {
                        EventBus.getDefault().post(FlowPageChangeEvent(FlowTabDataManager.getCurrentTab(), position))
                    }
                }
            })
        }
        // Each new list replaces the adapter's whole list through updateWorks.
        viewModel.flowWorks.observe(viewLifecycleOwner) { updateWorks(it!!) }
        presenter.loadIfEmpty()
        // Restore the page that was shown before the view was destroyed
        if (adapter.currentPosition < adapter.works.size) {
            // For example, a saved position 3 with 5 works reopens on the fourth work without
            // animation, while a position past the end of the list is skipped; this must run after
            // the adapter is attached.
            bindingHolder.requireBinding().videoViewPager.setCurrentItem(adapter.currentPosition, false)
        }
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the handlers below also run while no
        // view exists, and showLoginView and showVideoPager do nothing then.
        EventBus.getDefault().register(this)
        // Child fragments already present at this point are removed in one transaction before the
        // adapter is created, so the pager starts without leftover pages.
        if (childFragmentManager.fragments.isNotEmpty()) {
            childFragmentManager.beginTransaction().run {
                for (fragment in childFragmentManager.fragments) {
                    remove(fragment)
                }
                commit()
            }
        }
        adapter = FlowWorkViewPagerAdapter(
            this,
            viewModel.arguments.tabName,
            viewModel.flowWorks.value.orEmpty()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The position is stored before the adapter is detached so that the next
        // onCreateContentView can restore it.
        adapter.currentPosition = bindingHolder.requireBinding().videoViewPager.currentItem
        bindingHolder.requireBinding().videoViewPager.adapter = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabChangeEvent(event: MainTabChangeEvent) {
        // The tab is always recorded, but loading starts only when the main tab is Flow and this
        // tab's list is empty.
        viewModel.currentTab = event.tab
        if (event.tab == MainTab.Flow) {
            presenter.loadIfEmpty()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlowTabChangeEvent(@Suppress("UNUSED_PARAMETER") event: FlowTabChangeEvent) {
        presenter.loadIfEmpty()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(@Suppress("UNUSED_PARAMETER") event: LoginEvent) {
        // Paging state and the list are cleared; the empty list reaches the adapter through the
        // observer, and loading waits for the next loadIfEmpty call.
        showVideoPager()
        viewModel.lastQuery = null
        viewModel.autoRefresh = true
        viewModel.flowWorks.value = listOf()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(@Suppress("UNUSED_PARAMETER") event: LogoutEvent) {
        // Tabs that do not need login keep their list and pager on logout.
        if (viewModel.arguments.needLogin) {
            showLoginView()
            viewModel.lastQuery = null
            viewModel.autoRefresh = true
            viewModel.flowWorks.value = listOf()
        }
    }

    @SuppressLint ("NotifyDataSetChanged")
    /**
     * The adapter is read from the pager, so this needs the view; notifyDataSetChanged rebinds
     * every page because the whole list is swapped.
     */
    fun updateWorks(data: List<FlowWork>) {
        (bindingHolder.requireBinding().videoViewPager.adapter as FlowWorkViewPagerAdapter).run {
            works = data
            notifyDataSetChanged()
        }
    }

    fun showLoginView() {
        bindingHolder.binding?.run {
            loginViewContainer.isVisible = true
            videoViewPager.isVisible = false
        }
    }

    fun showVideoPager() {
        bindingHolder.binding?.run {
            loginViewContainer.isVisible = false
            videoViewPager.isVisible = true
        }
    }
}
