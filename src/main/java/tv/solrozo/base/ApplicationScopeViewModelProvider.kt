/*
 * Shortcuts that fetch application-wide ViewModels from AppViewModelProvider; the reified form
 * lets callers name a type without passing its Class.
 */
package tv.solrozo.base

import tv.solrozo.base.screen.BaseActivityViewModel
import tv.solrozo.base.screen.ScopedDataStoreManager

inline fun <reified T: BaseActivityViewModel>getBaseActivityViewModel(): T {
    return AppViewModelProvider.getViewModel(T::class.java)
}

fun getScopedDataStoreManager(): ScopedDataStoreManager {
    return AppViewModelProvider.getViewModel(ScopedDataStoreManager::class.java)
}

/** Property form of getScopedDataStoreManager, as the callers read it. */
val scopedDataStoreManager: ScopedDataStoreManager
    /**
     * The getter's default JVM name would be getScopedDataStoreManager, which clashes with the
     * function above, so it is renamed.
     */
    @JvmName("scopedDataStoreManager") get() = getScopedDataStoreManager()
