/*
 * Supplies the two home tabs as HomeVideoListFragment pages. Each page is built through the router
 * from JSON-encoded arguments that differ only in list type.
 */
package tv.solrozo.main.main.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.base.getRouter
import tv.solrozo.main.main.component.model.VideoListType

class VideoListViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Fixed at two, matching the two branches in createFragment.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 gets RECOMMEND; every other position gets HOLD.
        return if (position == 0) {
            // The !! throws a NullPointerException if the router returns null.
            getRouter().createFragment(
                HomeVideoListFragment::class.java,
                HomeVideoListArguments(
                    videoListType = VideoListType.RECOMMEND
                ).toJsonString(),
            )!! as Fragment
        } else {
            getRouter().createFragment(
                HomeVideoListFragment::class.java,
                HomeVideoListArguments(
                    videoListType = VideoListType.HOLD
                ).toJsonString(),
            )!! as Fragment
        }
    }
}
