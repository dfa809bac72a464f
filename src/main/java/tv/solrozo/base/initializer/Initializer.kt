package tv.solrozo.base.initializer

import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Creates the view model and the view binding of a BaseVMActivity<VM, VB> from the type arguments
 * its subclass gives: VM through a ViewModelProvider of the activity, VB through the binding
 * class's static inflate(LayoutInflater).
 */
class Initializer<VM : ViewModel, VB : ViewBinding>(private val owner: Any) {

    /** The type arguments of the nearest generic superclass with two of them: VM, then VB. */
    private val typeArguments: Array<java.lang.reflect.Type> by lazy {
        var type: java.lang.reflect.Type? = owner.javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType && type.actualTypeArguments.size == 2) {
                return@lazy type.actualTypeArguments
            }
            type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as? Class<*>)?.genericSuperclass
        }
        throw IllegalStateException("no view model and binding types on ${owner.javaClass}")
    }

    @Suppress("UNCHECKED_CAST")
    fun createViewModel(storeOwner: ViewModelStoreOwner): VM {
        return ViewModelProvider(storeOwner)[typeArguments[0] as Class<VM>]
    }

    @Suppress("UNCHECKED_CAST")
    fun createBinding(inflater: LayoutInflater): VB {
        val bindingClass = typeArguments[1] as Class<VB>
        return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
    }
}
