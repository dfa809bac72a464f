/*
 * Supplies three import pages to a ViewPager2. Position 0 is the link page, built with default
 * ChooseSongImportLinkArguments serialized to JSON. Position 1 is the video page, and position 2
 * is the song page. All three are built through NavigatableFragment.create, and
 * FragmentStateAdapter creates each page on demand and keeps its state.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.libraries.navigation.NavigatableFragment

class ImportViewPagerAdapter(private val fragment: ChooseSongImportFragment) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // This count has to match the branches in createFragment, or pages would be missing or
        // repeat the else page.
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                NavigatableFragment.create(
                    ChooseSongImportLinkFragment::class.java,
                    ChooseSongImportLinkArguments().toJsonString()
                )!!
            }
            1 -> {
                NavigatableFragment.create(
                    ChooseSongImportVideoFragment::class.java,
                )!!
            }
            else -> {
                NavigatableFragment.create(
                    ChooseSongImportSongFragment::class.java,
                )!!
            }
        }
    }
}
