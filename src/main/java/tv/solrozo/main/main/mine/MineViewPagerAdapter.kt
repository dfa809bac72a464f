/*
 * Supplies three pages for a ViewPager2, each created through the router. The latest instance of
 * each page is kept in a field so callers can reach it.
 */
package tv.solrozo.main.main.mine

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.base.router

class MineViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var myWorkFragment: MyWorkFragment? = null

    var myAlbumFragment: MyAlbumFragment? = null

    var myMaterialFragment: MyMaterialFragment? = null

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Position 0 is the work page, 1 the album page, and any other position the material page.
     * Each call overwrites its field.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                myWorkFragment = router.createFragment(MyWorkFragment::class.java) as MyWorkFragment
                myWorkFragment!!
            }

            1 -> {
                myAlbumFragment = router.createFragment(MyAlbumFragment::class.java) as MyAlbumFragment
                myAlbumFragment!!
            }

            else -> {
                myMaterialFragment = router.createFragment(MyMaterialFragment::class.java) as MyMaterialFragment
                myMaterialFragment!!
            }
        }
    }

}
