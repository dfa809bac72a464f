package tv.solrozo.base.screen

import androidx.viewbinding.ViewBinding
import com.opensource.svgaplayer.SVGAImageView
import tv.solrozo.libraries.ui.extension.SVGAImageViewWrapper

/**
 * Cleared on the fragment's onDestroyView. With a null fragment the caller must call clearBinding.
 */
open class ViewBindingHolder<ViewBindingType : ViewBinding>(fragment: RootScreenFragment?) {

    private var binding: ViewBindingType? = null
    private val wrappers: HashMap<SVGAImageView, SVGAImageViewWrapper> = HashMap()

    init {
        fragment?.addScreenObserver(object : ScreenFragmentObserver() {
            override fun onDestroyView() {
                // Wrappers are marked loaded and dropped so none outlives the destroyed views.
                wrappers.forEach {
                    it.value.setLoaded()
                }
                wrappers.clear()
                clearBinding()
            }
        })
    }

    fun requireBinding(): ViewBindingType {
        // Throws when no binding is set, including after onDestroyView.
        return binding!!
    }

    fun hasBinding(): Boolean {
        return binding != null
    }

    fun getBinding(): ViewBindingType? {
        return binding
    }

    fun clearBinding() {
        binding = null
    }

    fun setBinding(value: ViewBindingType) {
        binding = value
    }

    fun loadSvga(svgaImageView: SVGAImageView, url: String){
        val wrapper = wrappers[svgaImageView]
        // A view's wrapper is reused until it reports loaded; after that a new wrapper replaces
        // it.
        if(wrapper == null || wrapper.isLoaded()) {
            val newWrapper = SVGAImageViewWrapper(svgaImageView)
            wrappers[svgaImageView] = newWrapper
            newWrapper.loadUrl(url)
        } else {
            wrapper.loadUrl(url)
        }
    }
}
