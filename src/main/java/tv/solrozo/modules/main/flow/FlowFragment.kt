/*
 * Hosts a horizontally paged set of flow tabs under a tab bar, and keeps the pager, the tab bar
 * and FlowTabDataManager's selected tab pointing at the same index. Page scrolls and selections
 * drive the tab bar and the manager. Tab clicks, the view model's tabIndex and EventBus events
 * drive the pager. The adapter is built in onCreate and outlives each view, so it carries the
 * selected page across view recreation. Its createdFragments map is saved as id-to-tag pairs, and
 * on recreation those child fragments are found, removed from the child manager and handed to the
 * new adapter. EventBus registration spans onCreate to onDestroy.
 */
package tv.solrozo.modules.main.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.ShowHomeEvent
import tv.solrozo.components.custom.FlowTabData
import tv.solrozo.components.custom.FlowTabDataManager
import tv.solrozo.components.custom.FlowTabTitleRefreshEvent
import tv.solrozo.components.custom.MainTab
import tv.solrozo.components.custom.MainTabChangeEvent
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.main.MainModule
import tv.solrozo.modules.main.databinding.MainFlowFragmentBinding
import tv.solrozo.modules.main.main.search.SearchMainFragment
import tv.solrozo.modules.main.user.UserInfoArguments
import tv.solrozo.modules.main.user.UserInfoFragment

/**
 * Key for the id-to-tag bundle that onSaveInstanceState writes and onCreate reads back.
 */
const val bundleTagKey = "FlowFragmentCreatedFragmentTagKey"

/**
 * The setting is read on every call, so onFlowTabTitleRefreshEvent can re-apply titles after
 * openRecommend changes.
 */
fun FlowTabData.tabTitleOf(): String = if (MainModule.instance.settings.openRecommend) {
    titleForOpenRecommend
} else {
    titleForNoRecommend
}

class FlowFragment : NoneArgumentsScreenFragment<FlowViewModel, FlowPresenter>() {

    private val bindingHolder = ViewBindingHolder<MainFlowFragmentBinding>(this)
    /**
     * Built in onCreate, so it survives onDestroyView and keeps selectedIndex for the next
     * onCreateContentView.
     */
    private var viewPagerAdapter: FlowViewPagerAdapter? = null

    override fun isSwipeBackEnabled(): Boolean =
        false

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = MainFlowFragmentBinding.inflate(inflater, container, false)
        bindingHolder.binding = binding

        // The pager saves no state of its own; the page is restored from the adapter's
        // selectedIndex below.
        binding.videoViewPager.isSaveEnabled = false
        binding.videoViewPager.adapter = viewPagerAdapter
        binding.videoViewPager.isUserInputEnabled = true
        // Setting the limit to the tab count keeps every page attached while off screen; with 3
        // tabs, up to 3 pages are kept on each side.
        binding.videoViewPager.offscreenPageLimit = FlowTabDataManager.getTabs().size

        val saveIndex = viewPagerAdapter?.selectedIndex
        // On the first view selectedIndex is null, so the first default tab is used. If no tab is
        // default, indexOfFirst gives -1, the range check fails and the pager stays on page 0.
        val index = saveIndex ?: FlowTabDataManager.getTabs().indexOfFirst { it.isDefault }
        if (index in (FlowTabDataManager.getTabs().indices)) {
            binding.videoViewPager.setCurrentItem(index, false)
        }

        binding.videoViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // A fractional index lets the tab bar indicator follow a drag; position 1 with
                // offset 0.25 gives 1.25.
                bindingHolder.requireBinding().tabbar.tabIndex = position + positionOffset
            }

            override fun onPageSelected(position: Int) {
                FlowTabDataManager.selectTabAt(position)
                // The more button is hidden only on the first tab.
                bindingHolder.binding?.moreButton?.isVisible = position != 0
            }
        })

        binding.tabbar.tabs.forEachIndexed { tabIndex, tab ->
            tab.setOnClickListener {
                bindingHolder.requireBinding().videoViewPager.setCurrentItem(tabIndex, true)
            }
        }

        binding.moreButton.setOnClickListener {
            // Tab data is looked up at the pager's current position, so page order must match the
            // manager's tab order.
            val viewPager = bindingHolder.binding?.videoViewPager ?: return@setOnClickListener
            val currentItem = viewPager.getCurrentItem()
            val data = FlowTabDataManager.getTabs().get(currentItem)
            EventBus.getDefault().post(FlowMoreButtonClickEvent(data))
        }
        binding.searchButton.setOnClickListener {
            PageNavigator.startScreenIn(navigator, SearchMainFragment::class.java)
        }

        // Receives values posted by onShowHomeEvent and moves to that page with animation.
        viewModel.tabIndex.observe(viewLifecycleOwner) {
            bindingHolder.requireBinding().videoViewPager.setCurrentItem(it!!, true)
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)

        // Only numeric keys are read back as ids. Restored fragments are removed from the child
        // manager in one transaction and passed to the adapter through createdFragments.
        val createdFragments = HashMap<Long, NavigatableFragment>()
        val bundle = savedInstanceState?.getBundle(bundleTagKey)
        if (bundle != null) {
            val transaction = childFragmentManager.beginTransaction()
            for (key in bundle.keySet()) {
                val id = key.toLongOrNull()
                if (id != null) {
                    val tag = bundle.getString(key) ?: continue
                    val fragment = childFragmentManager.findFragmentByTag(tag) as? NavigatableFragment ?: continue
                    createdFragments[id] = fragment
                    transaction.remove(fragment)
                }
            }
            transaction.commit()
        }

        viewPagerAdapter =
            FlowViewPagerAdapter(this, FlowTabDataManager.getTabs(), createdFragments = createdFragments)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The current page is stored before the adapter is unhooked, because the adapter lives on
        // after this view.
        viewPagerAdapter?.selectedIndex = bindingHolder.requireBinding().videoViewPager.getCurrentItem()
        // The same adapter is attached again to the next view's pager in onCreateContentView.
        bindingHolder.requireBinding().videoViewPager.adapter = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabChangeEvent(event: MainTabChangeEvent) {
        if (event.tab == MainTab.Flow) {
            val index = event.index
            // Events that arrive with no view, or with an index outside the tabs, are ignored.
            if (bindingHolder.hasBinding() && index in (FlowTabDataManager.getTabs().indices)) {
                bindingHolder.requireBinding().videoViewPager.setCurrentItem(index, false)
                // The pager, the tab bar and the manager are each set to the same index.
                bindingHolder.requireBinding().tabbar.tabIndex = index.toFloat()

                FlowTabDataManager.selectTabAt(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlowTabTitleRefreshEvent(event: FlowTabTitleRefreshEvent) {
        if (bindingHolder.hasBinding()) {
            // Tab views are matched to manager tabs by position.
            FlowTabDataManager.getTabs().forEachIndexed { index, data ->
                bindingHolder.requireBinding().tabbar.tabs.get(index).text = data.tabTitleOf()
            }
        }
    }

    fun updateTabTitle(data: FlowTabData, title: String) {
        if (bindingHolder.hasBinding()) {
            // The tab is found by tabId; an unknown id changes nothing.
            val index = FlowTabDataManager.getTabs().indexOfFirst { it.tabId == data.tabId }
            if (index < 0) {
                return
            }
            bindingHolder.requireBinding().tabbar.tabs.get(index).text = title
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowHomeEvent(event: ShowHomeEvent) {
        // The tab is matched by name. A missing target or an unknown name leaves the page
        // unchanged; otherwise the index reaches the pager through the tabIndex observer.
        val target = event.target ?: return

        val index = FlowTabDataManager.getTabs().indexOfFirst { it.name == target }
        if (index < 0) {
            return
        }
        viewModel.tabIndex.postValue(index)
    }

    override fun onPause() {
        super.onPause()

        // 页面不可见时允许息屏
        requireActivity().window.clearFlags(FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()

        // 页面可见时保持屏幕常亮
        requireActivity().window.addFlags(FLAG_KEEP_SCREEN_ON)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Nothing is saved if onCreate has not yet built the adapter.
        val viewPagerAdapter = viewPagerAdapter ?: return

        val bundle = Bundle()
        for ((key, value) in viewPagerAdapter.createdFragments) {
            // Untagged fragments are skipped. Ids are saved as strings, which onCreate parses back
            // with toLongOrNull.
            val tag = value.tag ?: continue
            bundle.putString(key.toString(), tag)
        }
        outState.putBundle(bundleTagKey, bundle)
    }

    fun openUserInfo() {
        // Only the fragment stored under id 101 is checked. If it is missing, of another type, or
        // has no current video user, nothing opens.
        val currentFragment = (viewPagerAdapter?.createdFragments?.get(101L) as? FlowWorkViewPagerFragment)
        val user = currentFragment?.currentWork?.video?.user ?: return
        PageNavigator.startScreenIn(navigator,
            UserInfoFragment::class.java,
            UserInfoArguments(user.id, user.name, user.icon)
        )
    }
}
