/*
 * Holds a view reference for a fragment and drops it when the fragment's view is destroyed, so
 * requireView throws NullPointerException from then until setView is called again.
 */
package tv.solrozo.base.screen

import android.view.View

class ViewHolder<ViewType : View>(fragment: RootScreenFragment?) {

    private var view: ViewType? = null

    init {
        fragment?.addScreenObserver(object : ScreenFragmentObserver() {
            override fun onDestroyView() {
                clearView()
            }
        })
    }

    fun setView(value:ViewType) {
        view = value
    }

    fun clearView() {
        view = null
    }

    fun hasView(): Boolean {
        return view != null
    }

    fun requireView():ViewType {
        return view!!
    }

}
