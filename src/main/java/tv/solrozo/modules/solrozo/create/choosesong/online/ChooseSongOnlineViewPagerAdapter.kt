/*
 * Supplies the four result pages of the search pager, one for each MVOnlineSongType. Each page is
 * built by NavigatableFragment from ChooseSongOnlineChildArguments, which carry the shared search
 * mode, title and artist and are serialized to JSON.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType

internal class ChooseSongOnlineViewPagerAdapter(fragment: Fragment, private val searchMode: Boolean, private val title: String?, private val artist: String?) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return NavigatableFragment.create(ChooseSongOnlineChildFragment::class.java, ChooseSongOnlineChildArguments(
            when (position) {
                0 -> MVOnlineSongType.Song
                1 -> MVOnlineSongType.Essay
                2 -> MVOnlineSongType.CopyWriting
                else -> MVOnlineSongType.Poetry
            }, searchMode, title, artist
        ).toJsonString())!!
    }

}
