/*
 * Gives a screen's presenter access to its fragment, view model and lifecycle, and routes toasts,
 * loading state, navigation and shared data through them. These three are set from module-internal
 * code before use: helpers that read the nullable fragment do nothing when it is absent, while the
 * require methods and the lateinit fields throw. Activity-wide view models and scoped data both
 * come from the fragment's activity ViewModelProvider. onDestroy ends the coroutine scope and
 * handler work, so the presenter should not be used after it.
 */
package tv.solrozo.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import tv.solrozo.navigation.Navigator

open class BasePresenter<ArgumentsType : BaseArguments, ViewModelType : BaseViewModel<ArgumentsType>> {
    /**
     * Null until attached; toast, runOnUiThread and navigator quietly yield nothing while it is
     * null.
     */
    var fragment: RootScreenFragment? = null
        internal set
    lateinit var viewModel: ViewModelType
        internal set
    lateinit var lifecycle: Lifecycle
        internal set
    /**
     * Coroutines launched here run on the main thread until onDestroy cancels the scope.
     */
    protected val mainScope: CoroutineScope = MainScope()
    protected val mainHandler: Handler = Handler(Looper.getMainLooper())

    val navigator: ScreenNavigator?
        get() = fragment?.navigator

    @Suppress("UNCHECKED_CAST")
    fun <T : RootScreenFragment> requireFragment(): T {
        // The cast is unchecked, so a wrong T is only caught where the caller uses the result.
        return fragment as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : RootScreenFragment> getScreenFragment(): T? {
        // With T erased, only the RootScreenFragment bound is checked here, and a null fragment
        // gives null.
        return (fragment as? T)
    }

    fun requireNavigator(): Navigator {
        // Throws if there is no fragment or navigator, or if the navigator is not a Navigator.
        return navigator!! as Navigator
    }

    fun runOnUiThread(runnable: Runnable): Unit? {
        val fragment = this.fragment
        // Returns null and drops the runnable when the fragment or its activity is gone.
        return fragment?.activity?.runOnUiThread(runnable)
    }

    fun toast(message: String) {
        fragment?.toast(message)
    }

    protected fun toast(displayable: Displayable) {
        displayable.displayMessage?.let { toast(it) }
    }

    /**
     * Displayable errors show their displayMessage and others their localizedMessage; a null text
     * shows nothing.
     */
    fun toast(e: Throwable) {
        if (e is Displayable) {
            toast(e as Displayable)
        } else {
            e.localizedMessage?.let { toast(it) }
        }
    }

    protected fun showLoadingView() {
        // setValue must run on the main thread; the post variants below are for other threads and
        // apply later.
        viewModel.showLoadingView.value = true
    }

    fun hideLoadingView() {
        viewModel.showLoadingView.value = false
    }

    protected fun postShowLoadingView() {
        viewModel.showLoadingView.postValue(true)
    }

    protected fun postHideLoadingView() {
        viewModel.showLoadingView.postValue(false)
    }

    fun <T : BaseActivityViewModel> getActivityViewModel(modelClass: Class<T>): T {
        // Keyed to the activity, so every fragment of that activity gets the same instance.
        return ViewModelProvider(requireActivity())[modelClass]
    }

    fun <T : BaseActivityViewModel> getActivityViewModel(key: String, modelClass: Class<T>): T {
        return ViewModelProvider(requireActivity())[key, modelClass]
    }

    inline fun <reified T : BaseActivityViewModel> getActivityViewModel(): T {
        return ViewModelProvider(requireActivity())[T::class.java]
    }

    inline fun <reified T : BaseActivityViewModel> getActivityViewModel(key: String): T {
        return ViewModelProvider(requireActivity())[key, T::class.java]
    }

    fun <T : BaseScopedData> getScopedData(scopeId: String, modelClass: Class<T>): T {
        return getScopedDataStoreManager().getScopedData(scopeId, modelClass)
    }

    inline fun <reified T : BaseScopedData> getScopedData(scopeId: String): T {
        return getScopedDataStoreManager().getScopedData(scopeId, T::class.java)
    }

    fun clearScopedViewModels(scopeId: String) {
        getScopedDataStoreManager().clearScope(scopeId)
    }

    fun <T : BaseScopedData> getScopedData(scope: Class<out Scope>, modelClass: Class<T>): T {
        // Class-based overloads turn the scope type into its id with scopeId and otherwise match
        // the string overloads.
        return getScopedDataStoreManager().getScopedData(scopeId(scope), modelClass)
    }

    inline fun <reified T : BaseScopedData> getScopedData(scope: Class<out Scope>): T {
        return getScopedDataStoreManager().getScopedData(scopeId(scope), T::class.java)
    }

    fun clearScopedViewModels(scope: Class<out Scope>) {
        getScopedDataStoreManager().clearScope(scopeId(scope))
    }

    fun requireActivity(): FragmentActivity {
        return fragment!!.requireActivity()
    }

    fun requireContext(): Context {
        return fragment!!.requireContext()
    }

    fun getScopedDataStoreManager(): ScopedDataStoreManager {
        // The manager is itself an activity view model, so scoped data lasts as long as that
        // activity's ViewModelStore.
        return ViewModelProvider(requireActivity())[ScopedDataStoreManager::class.java]
    }

    open fun onCreate(savedInstanceState: Bundle?) {}

    open fun onDestroy() {
        mainScope.cancel()
        // A null token removes every pending callback and message on the handler.
        mainHandler.removeCallbacksAndMessages(null)
    }

    open fun onDestroyView() {}

    open fun onPause() {}

    open fun onResume() {}

    open fun onStart() {}

    open fun onStop() {}

    open fun onViewCreated(savedInstanceState: Bundle?) {}
}
