/*
 * Supplies the three pages of the search pager. Two video-result pages differ only in their scope
 * class and search type string, and the last page shows user results. Each page's arguments are
 * serialized to JSON for NavigatableFragment.create.
 */
package tv.solrozo.modules.main.main.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.libraries.navigation.NavigatableFragment

class SearchViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val hostFragment = fragment
    /**
     * Defaults to 1, the page built with SearchMVScope and "work".
     */
    var selectedPosition: Int = 1

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                // The result presenter loads this name with Class.forName to find the scoped data
                // for this scope.
                val scopeClass = SearchChorusScope::class.qualifiedName!!

                NavigatableFragment.create(
                    SearchVideoResultFragment::class.java,
                    SearchVideoResultArguments(
                        scopeClass,
                        "tuttimv"
                    ).toJsonString()
                )!!
            }
            1 -> {
                val scopeClass = SearchMVScope::class.qualifiedName!!

                NavigatableFragment.create(
                    SearchVideoResultFragment::class.java,
                    SearchVideoResultArguments(
                        scopeClass,
                        "work"
                    ).toJsonString()
                )!!
            }
            else -> NavigatableFragment.create(SearchUserResultFragment::class.java)!!
        }
    }
}
