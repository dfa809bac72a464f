package tv.solrozo.base.screen

/**
 * ViewBinding 持有者
 */
class BaseScreenFragmentViewBindingHolder {
    private var binding: BaseScreenFragmentViewBinding? = null

    /**
     * Throws if called before setBinding or after clearBinding; check hasBinding first.
     */
    fun getBinding() = binding!!

    fun hasBinding(): Boolean = binding != null

    fun clearBinding() {
        binding = null
    }

    fun setBinding(value: BaseScreenFragmentViewBinding) {
        binding = value
    }
}
