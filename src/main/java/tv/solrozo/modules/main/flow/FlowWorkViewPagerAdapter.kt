/*
 * Supplies ViewPager2 pages, one FlowSingleWorkFragment per entry in works, each built from JSON
 * arguments carrying that work, its index and the tab name.
 */
package tv.solrozo.modules.main.flow

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.libraries.navigation.NavigatableFragment

class FlowWorkViewPagerAdapter(
    val fragment: NavigatableFragment,
    private val tabName: String,
    var works: List<FlowWork> = listOf(),
): FragmentStateAdapter(fragment) {

    var currentPosition: Int = 0

    override fun getItemCount(): Int = works.size

    override fun createFragment(position: Int): Fragment {
        // Positions come from getItemCount, so they stay inside works unless the list is replaced
        // without notifying the adapter.
        val work = works[position]

        val args = FlowSingleWorkArguments(
            work = work,
            position = position,
            tabName = tabName,
        )

        // Throws if newInstance yields null.
        return NavigatableFragment.create(
            FlowSingleWorkFragment::class.java,
            args.toJsonString()
        )!!
    }
}
