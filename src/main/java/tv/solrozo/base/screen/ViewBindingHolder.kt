/*
 * Keeps a fragment's view binding and the SVGA player wrappers created for its views. Both are
 * released when the fragment's view is destroyed, so nothing here refers to the old view hierarchy
 * afterwards.
 */
package tv.solrozo.base.screen

import androidx.viewbinding.ViewBinding
import com.opensource.svgaplayer.SVGAImageView
import tv.solrozo.libraries.ui.extension.SVGAImageViewWrapper

open class ViewBindingHolder<ViewBindingType : ViewBinding>(fragment: RootScreenFragment?) {

    private var current: ViewBindingType? = null

    /**
     * Property forms as the callers use them: binding throws while none is set; bindingOrNull is
     * null then.
     */
    var binding: ViewBindingType
        /**
         * The JvmName annotations keep these accessors from clashing on the JVM with the
         * getBinding and setBinding functions declared below.
         */
        @JvmName("bindingValue") get() = requireBinding()
        @JvmName("assignBinding") set(value) = setBinding(value)

    val bindingOrNull: ViewBindingType? get() = current

    fun bindingOrNull(): ViewBindingType? = current

    private val wrappers: HashMap<SVGAImageView, SVGAImageViewWrapper> = HashMap()

    /**
     * With a null fragment no observer is registered, and nothing is released automatically.
     */
    init {
        fragment?.addScreenObserver(object : ScreenFragmentObserver() {
            override fun onDestroyView() {
                wrappers.forEach {
                    it.value.setLoaded()
                }
                wrappers.clear()
                clearBinding()
            }
        })
    }

    fun requireBinding(): ViewBindingType {
        return current!!
    }

    fun hasBinding(): Boolean {
        return current != null
    }

    fun getBinding(): ViewBindingType? {
        return current
    }

    fun clearBinding() {
        current = null
    }

    fun setBinding(value: ViewBindingType) {
        current = value
    }

    /**
     * One wrapper is reused per view while it is still loading. A missing or finished wrapper is
     * replaced by a new one before loading url.
     */
    fun loadSvga(svgaImageView: SVGAImageView, url: String){
        val wrapper = wrappers[svgaImageView]
        if(wrapper == null || wrapper.isLoaded()) {
            val newWrapper = SVGAImageViewWrapper(svgaImageView)
            wrappers[svgaImageView] = newWrapper
            newWrapper.load(url)
        } else {
            wrapper.load(url)
        }
    }
}
