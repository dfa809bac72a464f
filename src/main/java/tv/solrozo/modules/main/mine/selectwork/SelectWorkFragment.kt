/*
 * Hosts the two work-type pages in a ViewPager2 beneath a custom tab bar and acts as the delegate
 * for the child pages. Tab clicks switch pages, page scrolling moves the tab indicator, and each
 * child's refreshed count is written into its tab's label.
 */
package tv.solrozo.modules.main.mine.selectwork

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.modules.main.databinding.MainMineSelectWorkFragmentBinding

class SelectWorkFragment : NoneArgumentsScreenFragment<SelectWorkViewModel, SelectWorkPresenter>(),
    SelectWorkChildFragmentDelegate {

    private val bindingHolder = ViewBindingHolder<MainMineSelectWorkFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        title = "请选择报名作品"
        bindingHolder.setBinding(MainMineSelectWorkFragmentBinding.inflate(inflater, container, false))

        bindingHolder.requireBinding().selectWorkTabBar.mvTab.setOnClickListener {
            // mvTab maps to page 0 and kgTab to page 1.
            bindingHolder.requireBinding().selectWorkViewPager2.setCurrentItem(0)
        }

        bindingHolder.requireBinding().selectWorkTabBar.kgTab.setOnClickListener {
            bindingHolder.requireBinding().selectWorkViewPager2.setCurrentItem(1)
        }

        bindingHolder.requireBinding().selectWorkViewPager2.adapter = SelectWorkViewPagerAdapter(this, this)
        bindingHolder.requireBinding().selectWorkViewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                // tabIndex takes fractional values while the page scrolls, so the indicator
                // follows the swipe. For example, halfway from page 0 to page 1 gives 0 + 0.5 =
                // 0.5.
                bindingHolder.requireBinding().selectWorkTabBar.tabIndex = position.toFloat() + offset
            }
        })

        return bindingHolder.requireBinding().root
    }

    @SuppressLint("SetTextI18n")
    override fun onWorkTypeSelected(position: Int, workType: ActivityWorkType) {
        when (workType) {
            ActivityWorkType.MV -> {
                bindingHolder.binding?.selectWorkTabBar?.mvTab?.text = "作品(${position})"
            }
            else -> {
                bindingHolder.binding?.selectWorkTabBar?.kgTab?.text = "K歌(${position})"
            }
        }
    }

}
