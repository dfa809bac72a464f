/*
 * Acts as an application-wide ViewModelStoreOwner. A single store holds ViewModels created by a
 * lazily built provider that uses the application's AndroidViewModelFactory, so each ViewModel
 * class resolves to one shared instance.
 */
package tv.solrozo.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object AppViewModelProvider : ViewModelStoreOwner {

    private val store : ViewModelStore = ViewModelStore()

    /**
     * Lazy, so BaseApplication's instance is only requested on first use rather than when this
     * object initializes.
     */
    private val viewModelProviderLazy = lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.getInstance()),
        )
    }

    override val viewModelStore: ViewModelStore
        get() = store

    fun getProvider() : ViewModelProvider {
        return viewModelProviderLazy.value
    }

    fun <T: ViewModel> getViewModel(clazz: Class<T>) : T {
        // Returns the instance already stored for this class, or creates and stores one.
        return getProvider()[clazz]
    }
}
