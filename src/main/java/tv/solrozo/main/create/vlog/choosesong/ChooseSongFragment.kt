/*
 * Shows a full-screen song picker with a back button, a tab bar and a ViewPager2 whose pages come
 * from ChooseSongViewPagerAdapter. The pager's scroll position drives the tab bar, and tapping a
 * tab scrolls the pager, so the two stay in step both ways. The binding lives in a
 * ViewBindingHolder from onCreateContentView until onDestroyView releases it. Window focus changes
 * reach the adapter's import fragment only while page 1 is showing.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import tv.solrozo.base.DefaultNoneArgumentsScreenFragment
import tv.solrozo.main.create.databinding.CreateVlogChooseSongFragmentBinding
import tv.solrozo.main.ui.ViewBindingHolder
import tv.solrozo.renderer.Renderer

class ChooseSongFragment :
    DefaultNoneArgumentsScreenFragment<ChooseSongPresenter>() {

    private val holder = ViewBindingHolder<CreateVlogChooseSongFragmentBinding>()

    override val isNavigationBarHidden: Boolean = true

    override val useLightStatusBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of super.onCreate, so the renderer is set up before the base class does its
        // own creation work.
        Renderer.setup()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        holder.binding = CreateVlogChooseSongFragmentBinding.inflate(inflater, container, false)

        holder.binding.backButton.setOnClickListener {
            onBackPressed()
        }

        val viewPager = holder.binding.viewPager
        viewPager.adapter = ChooseSongViewPagerAdapter(this)
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on swipe.
        viewPager.offscreenPageLimit = 2
        viewPager.isUserInputEnabled = true
        // Jumps without animation, so the screen opens directly on the second page.
        viewPager.setCurrentItem(1, false)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Adds the fraction to the page index, e.g. halfway from page 1 to page 2 gives
                // 1.5, so the tab indicator moves smoothly during a swipe.
                holder.binding.tabbar.setTabIndex(position + positionOffset)
            }
        })

        holder.binding.tabbar.tabs.forEachIndexed { index, button ->
            button.setOnClickListener {
                // A tab's index in the list is used directly as the page index.
                holder.binding.viewPager.setCurrentItem(index, true)
            }
        }

        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        holder.releaseBinding()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (holder.binding.viewPager.currentItem == 1) {
            (holder.binding.viewPager.adapter as? ChooseSongViewPagerAdapter)?.apply {
                // The ?. means nothing is forwarded when get() returns null.
                chooseSongImportFragment.get()?.onWindowFocusChanged(hasFocus)
            }
        }
    }
}
