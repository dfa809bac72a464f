/*
 * Supplies the two pages of the profile pager, each built through the router with the user's id
 * serialized as JSON arguments.
 */
package tv.solrozo.main.main.user

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.base.router

class UserInfoPagerAdapter(
    fragment: Fragment,
    val userId: Int
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the works page, and every other position is the scene page. The !! throws
        // if the router returns null.
        return if (position == 0) {
            router.createFragment(UserWorkFragment::class.java, UserWorkArguments(userId).toJsonString())!! as Fragment
        } else {
            router.createFragment(UserSceneFragment::class.java, UserSceneArguments(userId).toJsonString())!! as Fragment
        }
    }
}
