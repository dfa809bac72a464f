/*
 * Two-page adapter: position 0 builds the history fragment and every other position builds the
 * import fragment. Both are created through router with their arguments encoded as JSON. The
 * import fragment is kept only through a weak reference.
 */
package tv.solrozo.main.create.mv.choosesong

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference
import tv.solrozo.base.router
import tv.solrozo.main.create.mv.model.MVWork

class ChooseSongViewPagerAdapter(
    fragment: Fragment,
    private val work: MVWork?,
    private val recite: Boolean,
    private val songName: String,
) :
    FragmentStateAdapter(fragment) {

    /**
     * Stays empty until the import page has been created. ViewPager2 may destroy that fragment, so
     * get() can return null and callers must check for it.
     */
    var chooseSongImportFragment = WeakReference<ChooseSongImportFragment?>(null)
        private set

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            router.createFragment(
                ChooseSongHistoryFragment::class.java,
                ChooseSongHistoryArguments(work, recite).toJsonString()
            )!! as Fragment
        } else {
            router.createFragment(
                ChooseSongImportFragment::class.java,
                ChooseSongImportArguments(work, recite, songName).toJsonString()
            )!!.also {
                // The cast fails if router returns some other fragment type for this class.
                it as ChooseSongImportFragment
                chooseSongImportFragment = WeakReference(it)
            } as Fragment
        }
    }
}
