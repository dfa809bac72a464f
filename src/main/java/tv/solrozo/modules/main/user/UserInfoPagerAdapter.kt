/*
 * Supplies the user page's tab fragments to ViewPager2. The tab list is re-read from
 * UserInfoTabDataManager on every access and filtered by isSelf. Each tab's route becomes a
 * fragment that is given the shown userId. Stable tab ids let FragmentStateAdapter keep or drop
 * fragments when isSelf changes.
 */
package tv.solrozo.modules.main.user

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.toJsonString
import tv.solrozo.components.custom.UserInfoTabData
import tv.solrozo.components.custom.UserInfoTabDataManager
import tv.solrozo.libraries.navigation.NavigatableFragment

class UserInfoPagerAdapter(fragment: Fragment, val userId: Int) : FragmentStateAdapter(fragment) {

    var isSelf: Boolean = false

    val tabs: List<UserInfoTabData>
        get() = UserInfoTabDataManager.getTabsFiltered(isSelf)

    /**
     * Keyed by tab id. A cached fragment is reused only while it is still added.
     */
    private val fragmentCache = HashMap<Long, NavigatableFragment>()

    override fun getItemCount() = tabs.size

    override fun getItemId(position: Int): Long {
        return tabs[position].tabId
    }

    /**
     * Only ids of the current tabs are reported as present.
     */
    override fun containsItem(itemId: Long): Boolean {
        return tabs.any { it.tabId == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val tabData = tabs[position]
        val itemId = tabData.tabId
        val cachedFragment = fragmentCache[itemId]
        if (cachedFragment != null && cachedFragment.isAdded) {
            return cachedFragment
        }
        val extras = tabData.extras ?: HashMap()
        // userId is written into the tab's own extras map when the tab has one, as JSON under the
        // key userId.
        extras["userId"] = JsonPrimitive(userId)

        val fragment = PageNavigator.createFragment(tabData.path, JsonObject(extras).toJsonString())
        if (fragment != null) {
            fragmentCache[itemId] = fragment
            return fragment
        } else {
            throw IllegalArgumentException("Route is not registered: ${tabData.path}")
        }
    }
}
