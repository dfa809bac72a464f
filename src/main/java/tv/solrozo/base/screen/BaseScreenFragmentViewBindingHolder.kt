package tv.solrozo.base.screen

/**
 * ViewBinding 持有者
 */
class BaseScreenFragmentViewBindingHolder {
    private var current: BaseScreenFragmentViewBinding? = null

    /**
     * Throws if read before it is set or after clearBinding; check hasBinding first.
     */
    var binding: BaseScreenFragmentViewBinding
        get() = current!!
        set(value) {
            current = value
        }

    fun hasBinding(): Boolean = current != null

    fun clearBinding() {
        current = null
    }
}
