/*
 * Base screen fragment that gives subclasses access to state shared across the host activity:
 * activity view models, scoped data held by a ScopedDataStoreManager that is itself an activity
 * view model, and results passed between screens. Results go through ResultDataViewModel keyed by
 * fragment class name. The producing screen stores a result under its own class name, and a
 * consumer reads it by naming the producer's class, which removes the entry. onBackPressed and
 * onWindowFocusChanged are empty open hooks for subclasses.
 */
package tv.solrozo.base

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider

open class RootScreenFragment : BaseFragment() {

    open val needLogin: Boolean
        get() = true

    fun getNavigator(): ScreenNavigator {
        return containerActivity.navigator
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseActivityViewModel> getActivityViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(containerActivity).get(modelClass)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseActivityViewModel> getActivityViewModel(key: String, modelClass: Class<T>): T {
        // ViewModelProvider keeps one instance per key, so different keys give separate view
        // models of the same class.
        return ViewModelProvider(containerActivity).get(key, modelClass)
    }

    inline fun <reified T : BaseActivityViewModel> getActivityViewModel(): T {
        // The inline overloads use requireActivity(), which throws IllegalStateException when the
        // fragment is not attached; the non-inline overloads go through containerActivity.
        return ViewModelProvider(requireActivity()).get(T::class.java)
    }

    inline fun <reified T : BaseActivityViewModel> getActivityViewModel(key: String): T {
        return ViewModelProvider(requireActivity()).get(key, T::class.java)
    }

    fun <T : BaseScopedData> getScopedData(scopeId: String, modelClass: Class<T>): T {
        return scopedDataStoreManager.getScopedData(
            scopeId,
            modelClass
        )
    }

    inline fun <reified T : BaseScopedData> getScopedData(scopeId: String): T {
        return scopedDataStoreManager.getScopedData(scopeId, T::class.java)
    }

    fun clearScopedViewModels(scopeId: String) {
        scopedDataStoreManager.clearScope(scopeId)
    }

    fun <T : BaseScopedData> getScopedData(scope: Class<out Scope>, modelClass: Class<T>): T {
        return scopedDataStoreManager.getScopedData(scopeId(scope), modelClass)
    }

    inline fun <reified T : BaseScopedData> getScopedData(scope: Class<out Scope>): T {
        return scopedDataStoreManager.getScopedData(scopeId(scope), T::class.java)
    }

    fun clearScopedViewModels(scope: Class<out Scope>) {
        scopedDataStoreManager.clearScope(scopeId(scope))
    }

    fun putResultData(data: BaseResultData) {
        // Stored under this fragment's class name, so a newer result from the same screen class
        // replaces an unread one.
        getActivityViewModel<ResultDataViewModel>().putResultData(javaClass.name, data)
    }

    fun clearResultData() {
        getActivityViewModel<ResultDataViewModel>().clearResultData(javaClass.name)
    }

    /**
     * clazz names the screen that produced the result, not this one.
     */
    fun <T : BaseResultData> getResultData(clazz: Class<out RootScreenFragment>): T? {
        return getActivityViewModel<ResultDataViewModel>().getResultData(clazz.name)
    }

    /**
     * Fetched from the activity's ViewModelProvider on each access, so every fragment of one
     * activity gets the same store.
     */
    val scopedDataStoreManager: ScopedDataStoreManager
        get() = getActivityViewModel()

    open fun onBackPressed() {}

    protected open fun getBottomNavigationBarColor(): Int {
        return Color.WHITE
    }

    open fun onWindowFocusChanged(hasFocus: Boolean) {}
}
