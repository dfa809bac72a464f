/*
 * Supplies the three pages of the song-choosing pager: history at 0, online at 1 and import at 2.
 * Each page is built through NavigatableFragment.create with a new default arguments object
 * serialized to JSON.
 */
package tv.solrozo.modules.solrozo.create.choosesong

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.modules.solrozo.create.choosesong.history.ChooseSongHistoryArguments
import tv.solrozo.modules.solrozo.create.choosesong.history.ChooseSongHistoryFragment
import tv.solrozo.modules.solrozo.create.choosesong.import_.ChooseSongImportArguments
import tv.solrozo.modules.solrozo.create.choosesong.import_.ChooseSongImportFragment
import tv.solrozo.modules.solrozo.create.choosesong.online.ChooseSongOnlineArguments
import tv.solrozo.modules.solrozo.create.choosesong.online.ChooseSongOnlineFragment

internal class ChooseSongViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must equal the number of pages createFragment builds, because ChooseSongFragment switches to
     * pages by fixed indexes.
     */
    override fun getItemCount(): Int {
        return 3
    }

    /**
     * The else branch covers position 2. The !! turns a null result from
     * NavigatableFragment.create into a NullPointerException when that page is created.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> NavigatableFragment.create(
                fragmentClass = ChooseSongHistoryFragment::class.java,
                jsonParam = ChooseSongHistoryArguments().toJsonString()
            )!!
            1 -> NavigatableFragment.create(
                fragmentClass = ChooseSongOnlineFragment::class.java,
                jsonParam = ChooseSongOnlineArguments().toJsonString()
            )!!
            else -> NavigatableFragment.create(
                fragmentClass = ChooseSongImportFragment::class.java,
                jsonParam = ChooseSongImportArguments().toJsonString()
            )!!
        }
    }
}
