/*
 * Shows the history pages in a ViewPager2 and keeps it in sync with a custom tab bar in both
 * directions. Scrolling the pager moves the tab indicator, and tapping a tab scrolls the pager.
 * The binding is created in onCreateContentView and held by ViewBindingHolder, which the callbacks
 * read each time they run.
 */
package tv.solrozo.modules.solrozo.create.choosesong.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvChooseSongHistoryFragmentBinding

class ChooseSongHistoryFragment : BaseScreenFragment<ChooseSongHistoryArguments, BaseViewModel<ChooseSongHistoryArguments>, ChooseSongHistoryPresenter>() {
    private val bindingHolder = ViewBindingHolder<SolrozoCreateMvChooseSongHistoryFragmentBinding>(this)

    override fun isSwipeBackEnabled() = false

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.setBinding(SolrozoCreateMvChooseSongHistoryFragmentBinding.inflate(inflater, container, false))
        bindingHolder.binding.historyViewPager2.adapter = ChooseSongHistoryViewPagerAdapter(this)
        bindingHolder.binding.historyViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Adding the offset gives a fractional index, so the indicator follows the drag.
                // For example, halfway from page 1 to page 2 gives 1.5.
                bindingHolder.binding.historyTabbar.tabIndex = position + positionOffset
            }
        })
        // A tab's list index is used as the page index, so the tab order must match the adapter's
        // page order.
        bindingHolder.binding.historyTabbar.tabs.forEachIndexed { index, element ->
            element.setOnClickListener { bindingHolder.binding.historyViewPager2.setCurrentItem(index, true) }
        }
        return bindingHolder.binding.root
    }
}
