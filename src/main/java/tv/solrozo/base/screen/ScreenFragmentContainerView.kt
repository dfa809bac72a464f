/*
 * Saves and restores the hosted fragment's own state together with the layout's state by packing
 * both into one Bundle under two fixed keys.
 */
package tv.solrozo.base.screen

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import java.lang.ref.WeakReference

class ScreenFragmentContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Held weakly so the view does not keep the fragment alive. Once the reference is cleared,
     * fragment state is skipped on both save and restore.
     */
    var weakFragment: WeakReference<RootScreenFragment> = WeakReference(null)

    /**
     * A state that is not a Bundle is passed to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? Bundle)?.let {
            super.onRestoreInstanceState(it.getParcelable("ScreenFragmentContainerViewSuperStateKey"))
            it.getBundle("ScreenFragmentContainerViewFragmentStateKey")?.let { fragmentState ->
                weakFragment.get()?.onRestoreState(fragmentState)
            }
            return
        }
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        super.onSaveInstanceState()?.let {
            bundle.putParcelable("ScreenFragmentContainerViewSuperStateKey", it)
        }
        val fragmentState = Bundle()
        val fragment = weakFragment.get()
        fragment?.onSaveState(fragmentState)
        bundle.putBundle("ScreenFragmentContainerViewFragmentStateKey", fragmentState)
        return bundle
    }

}
