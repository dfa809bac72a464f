/*
 * Hosts the song-choosing screen: a three-page ViewPager2 kept in step with a tab bar, plus two
 * EventBus handlers that switch pages. Scrolling the pager moves the tab bar's fractional
 * tabIndex, and tab clicks move the pager, so tab order must match the adapter's page order. A
 * search event also pushes the online search screen on top, carrying the event's title and artist.
 */
package tv.solrozo.modules.solrozo.create.choosesong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.libraries.R
import tv.solrozo.modules.solrozo.create.choosesong.import_.GetSongLinkEvent
import tv.solrozo.modules.solrozo.create.choosesong.online.ChooseSongOnlineSearchArguments
import tv.solrozo.modules.solrozo.create.choosesong.online.ChooseSongOnlineSearchFragment
import tv.solrozo.modules.solrozo.create.choosesong.utils.SearchOnlineSongEvent
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvChooseSongFragmentBinding
import tv.solrozo.renderer.Renderer

internal class ChooseSongFragment : BaseScreenFragment<ChooseSongArguments, ChooseSongViewModel, ChooseSongPresenter>() {

    override fun isSwipeBackEnabled(): Boolean =
        false
    override fun isLightStatusBar(): Boolean =
        false
    override fun isNavigationBarHidden2(): Boolean =
        true
    private val bindingHolder = ViewBindingHolder<SolrozoCreateMvChooseSongFragmentBinding>(this)

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SolrozoCreateMvChooseSongFragmentBinding.inflate(inflater, container, false)
        bindingHolder.binding = binding

        // requireBinding returns the binding stored just above; it is read back through the holder
        // so both paths use the same instance.
        val binding2 = bindingHolder.requireBinding()

        binding2.topBar.setLeftIcon(R.drawable.ui_navigation_bar_back_white)
        binding2.topBar.setLeftIconOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }

        val viewPager2 = binding2.viewPager
        viewPager2.adapter = ChooseSongViewPagerAdapter(this)
        // With only three pages, a limit of 3 keeps all of them created, so switching tabs does
        // not rebuild a page.
        viewPager2.offscreenPageLimit = 3
        viewPager2.isUserInputEnabled = true
        // Starts on page 1, the online page in ChooseSongViewPagerAdapter, with no animation.
        viewPager2.setCurrentItem(1, false)

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Position plus offset gives a fractional index: halfway from page 0 to page 1
                // yields 0.5, so the tab bar follows the drag.
                binding2.tabbar.tabIndex = position + positionOffset
            }

            override fun onPageSelected(position: Int) {
            }
        })

        // Each tab's position in the list is used directly as the page index.
        binding2.tabbar.tabs.forEachIndexed { index, button ->
            button.setOnClickListener {
                binding2.viewPager.setCurrentItem(index, true)
            }
        }

        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the base class's onCreate.
        Renderer.setup()
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy, so events can arrive while no view exists; the
        // handlers below reach the pager only through the nullable binding and do nothing when it
        // is null.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetSongLinkEvent(event: GetSongLinkEvent) {
        postWhenAttached {
            // Page 2 is the import page in the adapter.
            bindingHolder.binding?.viewPager?.setCurrentItem(2, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchOnlineSongEvent(event: SearchOnlineSongEvent) {
        postWhenAttached {
            // Page 1 is the online page; it is selected before the search screen is opened over
            // it.
            bindingHolder.binding?.viewPager?.setCurrentItem(1, true)

            PageNavigator.openFragmentIn(
                navigator,
                ChooseSongOnlineSearchFragment::class.java,
                arguments = ChooseSongOnlineSearchArguments(
                    event.title,
                    event.artist
                ),
                true
            )
        }
    }
}
