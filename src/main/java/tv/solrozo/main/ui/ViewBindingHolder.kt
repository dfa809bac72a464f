/*
 * Holds a view binding that may be absent. Reading binding before it is set, or after
 * releaseBinding, throws, so callers check hasBinding first.
 */
package tv.solrozo.main.ui

import androidx.viewbinding.ViewBinding

open class ViewBindingHolder<ViewBindingType : ViewBinding> {
    private var bindingOrNull: ViewBindingType? = null

    var binding: ViewBindingType
        get() {
            return bindingOrNull!!
        }
        set(value) {
            bindingOrNull = value
        }

    val hasBinding get() = bindingOrNull != null

    fun releaseBinding() {
        bindingOrNull = null
    }
}
