/*
 * Supplies ViewPager2 with one fragment per tab, using each tab's tabId as the item id. The
 * createdFragments map is shared with the caller. createFragment reuses the map entry for a tab
 * and otherwise builds the fragment through PageNavigator and stores it there. containsItem checks
 * the same map.
 */
package tv.solrozo.modules.main.flow

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.custom.FlowTabData
import tv.solrozo.libraries.navigation.NavigatableFragment

class FlowViewPagerAdapter(
    private val fragment: Fragment,
    private var fragmentTabs: List<FlowTabData>,
    val createdFragments: HashMap<Long, NavigatableFragment>
) : FragmentStateAdapter(fragment) {

    var selectedIndex: Int? = null

    /**
     * An id counts as present only after createFragment has stored a fragment under it.
     */
    override fun containsItem(itemId: Long): Boolean {
        return createdFragments.containsKey(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        val data = fragmentTabs[position]
        // Reuse the fragment already created for this tab, if any
        val fragment = createdFragments[data.tabId]

        if (fragment != null) {
            return fragment
        }
        // requireNotNull throws IllegalArgumentException naming the path when PageNavigator
        // returns null.
        val fm = requireNotNull(PageNavigator.createFragment(data.path, data.extra)) {
            "Route is not registered: ${data.path}"
        }

        // Two tabs sharing a tabId would get this same instance.
        createdFragments[data.tabId] = fm

        return fm
    }

    override fun getItemCount(): Int {
        return fragmentTabs.size
    }

    override fun getItemId(position: Int): Long {
        return fragmentTabs[position].tabId
    }
}
