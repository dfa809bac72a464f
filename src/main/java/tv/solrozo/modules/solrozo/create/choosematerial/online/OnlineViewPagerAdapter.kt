/*
 * Supplies ViewPager2 pages of ChooseMaterialOnlineChildFragment, one child type per page, and the
 * set of pages depends on login state. Logged-in users get four pages (All, Mine, Face, Selected),
 * and everyone else gets two (All, Selected). Each page is built through
 * NavigatableFragment.create with its arguments serialized to a JSON string. The adapter's
 * delegate is then attached to every page it creates.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.navigation.NavigatableFragment

internal class OnlineViewPagerAdapter(
    fragment: Fragment,
    private val delegate: ChooseMaterialOnlineChildFragmentDelegate
): FragmentStateAdapter(fragment) {
    /**
     * Login state is read on every call. It has to agree with the check in createFragment, or the
     * page count and the position-to-type mapping fall out of step.
     */
    override fun getItemCount(): Int {
        return if (AccountManager.isLoggedIn) {
            4
        } else {
            2
        }
    }

    /**
     * Any position past the named cases falls to Selected. For example, that is position 3 when
     * logged in and position 1 when logged out.
     */
    override fun createFragment(position: Int): Fragment {
        if (AccountManager.isLoggedIn) {
            return when(position) {
                0 -> NavigatableFragment.create(
                    ChooseMaterialOnlineChildFragment::class.java,
                    ChooseMaterialOnlineChildArguments(ChooseMaterialOnlineChildType.All).toJsonString()
                )
                1 -> NavigatableFragment.create(
                    ChooseMaterialOnlineChildFragment::class.java,
                    ChooseMaterialOnlineChildArguments(ChooseMaterialOnlineChildType.Mine).toJsonString()
                )
                2 -> NavigatableFragment.create(
                    ChooseMaterialOnlineChildFragment::class.java,
                    ChooseMaterialOnlineChildArguments(ChooseMaterialOnlineChildType.Face).toJsonString()
                )
                else -> NavigatableFragment.create(
                    ChooseMaterialOnlineChildFragment::class.java,
                    ChooseMaterialOnlineChildArguments(ChooseMaterialOnlineChildType.Selected).toJsonString()
                )
            }!!.apply {
                // The delegate is assigned on the created instance, because the JSON arguments
                // carry only the child type.
                this.delegate = this@OnlineViewPagerAdapter.delegate
            }
        } else {
            return when(position) {
                0 -> NavigatableFragment.create(
                    ChooseMaterialOnlineChildFragment::class.java,
                    ChooseMaterialOnlineChildArguments(ChooseMaterialOnlineChildType.All).toJsonString()
                )
                else -> NavigatableFragment.create(
                    ChooseMaterialOnlineChildFragment::class.java,
                    ChooseMaterialOnlineChildArguments(ChooseMaterialOnlineChildType.Selected).toJsonString()
                )
            }!!.apply {
                this.delegate = this@OnlineViewPagerAdapter.delegate
            }
        }
    }
}
