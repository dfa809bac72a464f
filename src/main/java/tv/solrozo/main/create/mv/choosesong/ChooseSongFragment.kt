/*
 * Shows a pager with a tab bar, passes the screen arguments into the pager adapter and opens on
 * page 1 without animation. Pager scrolling drives the tab bar's index, and tapping tab i moves
 * the pager to page i, so tab and page indices must match. The binding is held from
 * onCreateContentView until onDestroyView, and window focus changes are forwarded to the import
 * page while it is current.
 */
package tv.solrozo.main.create.mv.choosesong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.BaseViewModel
import tv.solrozo.library.ui.Button
import tv.solrozo.main.create.databinding.CreateMvChooseSongFragmentBinding
import tv.solrozo.main.ui.ViewBindingHolder
import tv.solrozo.renderer.Renderer

@Suppress("ClassName")
class ChooseSongFragment : BaseScreenFragment<
        ChooseSongArguments,
        BaseViewModel<ChooseSongArguments>,
        ChooseSongPresenter
        >() {

    // holds the binding only between setBinding in onCreateContentView and releaseBinding in
    // onDestroyView.
    private val holder = ViewBindingHolder<CreateMvChooseSongFragmentBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so setup is done before the base class's creation work
        // starts.
        Renderer.setup()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        holder.setBinding(CreateMvChooseSongFragmentBinding.inflate(inflater, container, false))
        holder.binding.backButton.setOnClickListener {
            onBackPressed()
        }
        holder.binding.viewPager.adapter = ChooseSongViewPagerAdapter(
            parentFragment = this,
            selectedWork = viewModel.arguments.work,
            recite= viewModel.arguments.recite,
            songName = viewModel.arguments.songName
        )
        // Keeps up to two pages on each side of the current one alive, so the neighbours of page 1
        // are not recreated when the user swipes.
        holder.binding.viewPager.offscreenPageLimit = 2
        holder.binding.viewPager.isUserInputEnabled = true
        holder.binding.viewPager.setCurrentItem(1, false)
        holder.binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Passes a fractional index; halfway from page 0 to page 1 gives 0.5, so the tab
                // bar follows the swipe continuously.
                holder.binding.tabbar.setTabIndex(position + positionOffset)
            }
        })
        // Every tab is cast to Button; a tab of any other view type would throw here.
        for (i in 0 until holder.binding.tabbar.tabs.size) {
            (holder.binding.tabbar.tabs[i] as Button).setOnClickListener {
                // Each listener captures its own i, so tab i always scrolls to page i with
                // animation.
                holder.binding.viewPager.setCurrentItem(i, true)
            }
        }
        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released only after the base class has finished destroying the view.
        holder.releaseBinding()
    }

    override fun isNavigationBarHidden(): Boolean {
        return true
    }

    override fun getUseLightStatusBar(): Boolean {
        return false
    }

    // Each safe call in the chain ends the forward without effect if the adapter is another type
    // or the page reference yields null.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only the import page (index 1) reacts to window focus changes
        if (holder.binding.viewPager.currentItem == 1) {
            (holder.binding.viewPager.adapter as? ChooseSongViewPagerAdapter)
                ?.chooseSongImportFragment
                ?.get()
                ?.onWindowFocusChanged(hasFocus)
        }
    }
}
