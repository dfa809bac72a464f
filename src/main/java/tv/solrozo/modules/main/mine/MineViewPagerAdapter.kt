/*
 * Supplies ViewPager2 pages from a tab list, using tabId as the stable item id so containsItem can
 * recognise ids that still exist. Each page is created from its route path and extra, and kept per
 * tabId.
 */
package tv.solrozo.modules.main.mine

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.custom.MineTabData
import tv.solrozo.libraries.navigation.NavigatableFragment

class MineViewPagerAdapter(
    fragment: Fragment,
    val tabs: List<MineTabData>
) : FragmentStateAdapter(fragment) {

    private val fragmentCache = HashMap<Long, NavigatableFragment>()

    override fun containsItem(itemId: Long) = tabs.any { it.tabId == itemId }

    override fun createFragment(position: Int): Fragment {
        val item = tabs[position]
        return fragmentCache[item.tabId] ?: run {
            val fragment = PageNavigator.createFragment(item.path, item.extra)
                ?: throw IllegalArgumentException("Route is not registered: ${item.path}")
            fragmentCache[item.tabId] = fragment
            fragment
        }
    }

    override fun getItemCount() = tabs.size

    override fun getItemId(position: Int) = tabs[position].tabId
}
