/*
 * Backs a two-page pager: position 0 builds the history page, and any other position builds the
 * import page.
 */
package tv.solrozo.main.create.vlog.choosesong

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference
import tv.solrozo.base.router

class ChooseSongViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {

        return when (position) {
            0 -> router.createFragment(ChooseSongHistoryFragment::class.java)!!
            else -> router.createFragment(ChooseSongImportFragment::class.java)!!.also {

                this.chooseSongImportFragment = WeakReference(it)
            }
        }
    }

    /**
     * Points at the latest import page built, and is empty before that; the weak reference lets
     * the page be collected, so callers must handle a cleared value.
     */
    var chooseSongImportFragment = WeakReference<ChooseSongImportFragment>(null)
        private set
}
