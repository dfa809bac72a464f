/*
 * EventBus events feed the view model's LiveData: tab changes, feed video progress and unread
 * counts each set one value. The observers that bindTabBar attaches turn those values into
 * fragment transactions, selected buttons, progress bar state and dot visibility. Subclasses
 * inflate a layout holding the progress bar and dot views, then pass its root and one button per
 * tab to bindTabBar. Bus registration spans onCreate to onDestroy, outlasting the view, so values
 * set while no view exists reach the observers once a new view observes.
 */
package tv.solrozo.modules.main.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.components.ShowHomeEvent
import tv.solrozo.components.ShowKtvEvent
import tv.solrozo.components.custom.MainTab
import tv.solrozo.components.custom.MainTabChangeEvent
import tv.solrozo.components.custom.MainTabManager
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.modules.ktv.home.KTVFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.chat.ChatFragment
import tv.solrozo.modules.main.components.MessageManager
import tv.solrozo.modules.main.components.MessageUnreadCountChangeEvent
import tv.solrozo.modules.main.flow.FlowFragment
import tv.solrozo.modules.main.flow.FlowVideoProgressEvent
import tv.solrozo.modules.main.front.FrontFragment
import tv.solrozo.modules.main.main.popup.GardenPopupView
import tv.solrozo.modules.main.mine.MineFragment

/**
 * What the tab hosts of the main screen (MainFragment, MainSolrozoFragment) share. Each tab's
 * screen is made the first time its tab is shown and kept after that, shown or hidden in
 * fragment_container as MainTabManager changes the tab. The tab bar marks the current tab, the
 * dots show unread messages, and the progress bar follows and seeks the video of the feed.
 */
abstract class BaseMainFragment<ViewModelType : BaseMainViewModel, PresenterType : BasePresenter<NoneArguments, ViewModelType>> :
    NoneArgumentsScreenFragment<ViewModelType, PresenterType>() {

    /** The tabs this host shows, in tab bar order. */
    abstract val tabs: List<MainTab>

    private val draggingUtils = MainDraggingUtils()
    private var tabButtons: Map<MainTab, View> = emptyMap()

    override fun isSwipeBackEnabled(): Boolean = false

    override fun isNavigationBarHidden2(): Boolean = true

    /**
     * Follows the current tab; before any tab value exists this returns false.
     */
    override fun isLightStatusBar(): Boolean = viewModel.tabData.value?.useLightStatusBar ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handlers run on the main thread (ThreadMode.MAIN), which they need because they write
        // LiveData values directly.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        MainUtils.resumePendingTab(viewModel)
        MainUtils.requestPopupInfo(viewModel)
    }

    /**
     * Binds the views the layouts share by id: each button selects its tab (login first for the
     * tabs that need it), and the progress bar seeks the feed's video when dragged.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindTabBar(root: View, buttons: Map<MainTab, View>) {
        tabButtons = buttons
        buttons.forEach { (tab, button) ->
            button.setOnClickListener { MainUtils.navigateToTab(viewModel, findNavigator(), tab) }
        }
        val progressBarContainer = root.findViewById<View>(R.id.progress_bar_container)
        val progressBarBackground = root.findViewById<View>(R.id.progress_bar_background)
        val progressBar = root.findViewById<View>(R.id.progress_bar)
        val progressIndicator = root.findViewById<View>(R.id.progress_indicator)
        val dotViews = listOf(root.findViewById<View>(R.id.chat_dot_view), root.findViewById<View>(R.id.mine_dot_view))
        // Hidden until feed progress arrives; only the observers below make it visible again.
        progressBarContainer.visibility = View.GONE
        progressBarContainer.setOnTouchListener { _, event ->
            draggingUtils.onTouchEvent(event, progressBarBackground.width, progressBarContainer, progressBar, progressIndicator)
            true
        }

        viewModel.tabData.observe(viewLifecycleOwner) { tab ->
            showTab(tab)
            // Visibility is refreshed on a tab change only after some progress has been reported.
            // On a fresh start, the bar stays gone until the feed sends its first progress.
            if (viewModel.scrollProgress.value != null) {
                draggingUtils.updateVisibility(tab, progressBarContainer)
            }
        }
        viewModel.scrollProgress.observe(viewLifecycleOwner) { progress ->
            // While the finger drags the bar, the video's own progress does not move it.
            if (!draggingUtils.isDragging()) {
                draggingUtils.updateProgressBar(progress, progressBarBackground.width, progressBarContainer, progressBar)
                if (progress != null) {
                    // Falls back to Flow when no tab has been set yet.
                    draggingUtils.updateVisibility(viewModel.tabData.value ?: MainTab.Flow, progressBarContainer)
                }
            }
        }
        // Seeded before observing, so the dots reflect the current unread count at once instead of
        // waiting for the next count event.
        viewModel.badgeCount.value = MessageManager.getMessageData().unreadCount
        // Both dots follow one count: 0 hides both, 3 shows both.
        viewModel.badgeCount.observe(viewLifecycleOwner) { count ->
            dotViews.forEach { it.isVisible = count > 0 }
        }
        viewModel.popupGarden.observe(viewLifecycleOwner) { gardenInfo ->
            GardenPopupView(this, gardenInfo).show()
        }
    }

    private fun showTab(tab: MainTab) {
        // Tabs this host does not list are ignored, so a host with fewer tabs leaves the screen as
        // it is.
        if (tab !in tabs) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        for (item in tabs) {
            // Each tab's name is also the tag its screen was added with. A screen already in the
            // child fragment manager, including one it restored, is shown again rather than added
            // twice.
            val fragment = childFragmentManager.findFragmentByTag(item.name)
            // Example: the first switch to Chat hides the other existing screens, finds no Chat
            // screen and adds one tagged "Chat". A later switch to Flow hides Chat and shows the
            // kept Flow screen.
            when {
                item != tab -> fragment?.let { transaction.hide(it) }
                fragment != null -> transaction.show(fragment)
                else -> createTabFragment(item)?.let { transaction.add(R.id.fragment_container, it, item.name) }
            }
            // Buttons are updated in the same pass, so only the shown tab's button ends up
            // selected.
            tabButtons[item]?.isSelected = item == tab
        }
        transaction.commit()
    }

    private fun createTabFragment(tab: MainTab): NavigatableFragment? {
        // Only these five tabs have screens. Any other MainTab gives null, and showTab then adds
        // nothing while still updating the buttons.
        return when (tab) {
            MainTab.Create -> NavigatableFragment.create(FrontFragment::class.java)
            MainTab.Flow -> NavigatableFragment.create(FlowFragment::class.java)
            MainTab.KTV -> NavigatableFragment.create(KTVFragment::class.java)
            MainTab.Chat -> NavigatableFragment.create(ChatFragment::class.java)
            MainTab.Mine -> NavigatableFragment.create(MineFragment::class.java)
            else -> null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabChangeEvent(event: MainTabChangeEvent) {
        // Events for tabs this host lacks are dropped. Setting tabData triggers the observer that
        // calls showTab.
        if (event.tab in tabs) {
            viewModel.tabData.value = event.tab
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlowVideoProgressEvent(event: FlowVideoProgressEvent) {
        viewModel.scrollProgress.value = event.progress
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageUnreadCountChange(event: MessageUnreadCountChangeEvent) {
        viewModel.badgeCount.value = event.unreadCount
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowKtvEvent(event: ShowKtvEvent) {
        MainTabManager.setCurrentTab(MainTab.KTV)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowHomeEvent(event: ShowHomeEvent) {
        MainTabManager.setCurrentTab(MainTab.Flow)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        MainUtils.consumePendingTab(viewModel)
    }
}
