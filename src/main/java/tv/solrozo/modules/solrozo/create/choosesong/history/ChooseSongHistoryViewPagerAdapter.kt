/*
 * Supplies four history pages. Each page is a ChooseSongHistoryChildFragment whose song type is
 * passed in as a JSON string.
 */
package tv.solrozo.modules.solrozo.create.choosesong.history

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType

class ChooseSongHistoryViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        // Position 3, and any position not listed above, maps to Poetry.
        val type = when (position) {
            0 -> MVOnlineSongType.Song
            1 -> MVOnlineSongType.Essay
            2 -> MVOnlineSongType.CopyWriting
            else -> MVOnlineSongType.Poetry
        }
        // The !! throws if create returns null instead of a fragment.
        return NavigatableFragment.create(
            ChooseSongHistoryChildFragment::class.java,
            ChooseSongHistoryChildArguments(type).toJsonString(),
        )!!
    }
}
