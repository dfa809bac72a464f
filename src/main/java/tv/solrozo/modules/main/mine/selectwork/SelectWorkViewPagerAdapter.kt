/*
 * Supplies a two-page ViewPager2 adapter whose pages are both SelectWorkChildFragment instances:
 * page 0 gets ActivityWorkType.MV arguments and page 1 gets KG. Every page receives the shared
 * childDelegate, either when createFragment builds it or, for pages the fragment manager restored,
 * in the init block.
 */
package tv.solrozo.modules.main.mine.selectwork

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.libraries.navigation.NavigatableFragment

class SelectWorkViewPagerAdapter(
    fragment: Fragment,
    private val childDelegate: SelectWorkChildFragmentDelegate
) : FragmentStateAdapter(fragment) {
    init {
        // Pages restored from saved state skip createFragment, so they get the delegate here.
        fragment.childFragmentManager.fragments.forEach {
            if (it is SelectWorkChildFragment) it.delegate = childDelegate
        }
    }

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 takes the KG branch, which with getItemCount fixed at 2 is
        // only position 1; the !! makes a null from NavigatableFragment.create throw rather than
        // return a page without a delegate.
        if (position == 0) {
            return NavigatableFragment.create(
                SelectWorkChildFragment::class.java,
                SelectWorkChildArguments(ActivityWorkType.`MV`).toJsonString()
            )!!.apply {
                this.delegate = childDelegate
            }
        } else {
            return NavigatableFragment.create(
                SelectWorkChildFragment::class.java,
                SelectWorkChildArguments(ActivityWorkType.`KG`).toJsonString()
            )!!.apply {
                this.delegate = childDelegate
            }
        }
    }
}
