/*
 * Base presenter for a screen: the fragment, view model, lifecycle and arguments are assigned from
 * outside, and lifecycle and viewModel are lateinit, so they must be set before any helper that
 * reads them runs. The launch helpers run blocks on the view model's scope and send failures
 * through handleError, which turns them into toast events on the view model. Results pass between
 * screens through an activity-wide ResultDataViewModel, keyed by the publishing fragment's class
 * name. Scoped data goes through getScopedDataStoreManager. onDestroy cancels this presenter's own
 * scope and clears pending handler work.
 */
package tv.solrozo.base.screen

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.utils.Displayable
import tv.solrozo.libraries.navigation.Navigator

open class BasePresenter<ArgumentsType : BaseArguments, ViewModelType : BaseViewModel<ArgumentsType>> {
    /**
     * This scope belongs to the presenter and is cancelled in onDestroy; the launch helpers below
     * use viewModelScope instead, so their work is not cancelled by onDestroy.
     */
    val scope: CoroutineScope = MainScope()
    val handler = Handler(Looper.getMainLooper())
    var arguments: ArgumentsType? = null
    var fragment: RootScreenFragment? = null
    lateinit var lifecycle: Lifecycle
    lateinit var viewModel: ViewModelType

    fun getNavigator(): Navigator? {
        return fragment?.navigator
    }

    /** Property forms of getNavigator, getContext and getActivity, as the callers read them. */
    val navigator: Navigator? @JvmName("navigatorValue") get() = getNavigator()

    val context: Context @JvmName("contextValue") get() = getContext()

    val activity: FragmentActivity @JvmName("activityValue") get() = getActivity()

    /**
     * Throws NullPointerException when no fragment is set or the fragment has no navigator.
     */
    fun requireNavigator(): Navigator = getNavigator()!!

    /**
     * T is erased, so the cast does not check the requested subtype here; a mismatch shows up only
     * where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : RootScreenFragment> requireFragment(): T = fragment as T

    @Suppress("UNCHECKED_CAST")
    fun <T : RootScreenFragment> getFragmentAs(): T? = fragment as? T

    /**
     * Fails when no fragment is set, or when the fragment is not attached and requireContext
     * throws.
     */
    fun getContext(): Context = requireFragment<RootScreenFragment>().requireContext()

    fun getActivity(): FragmentActivity = requireFragment<RootScreenFragment>().requireActivity()

    /**
     * The model is scoped to the activity, so every fragment of that activity gets the same
     * instance.
     */
    inline fun <reified T : BaseActivityViewModel> getActivityViewModel(): T =
        ViewModelProvider(getActivity()).get(T::class.java)

    fun <T : BaseActivityViewModel> getActivityViewModelByClass(modelClass: Class<T>): T =
        ViewModelProvider(getActivity()).get(modelClass)

    /**
     * The key lets several instances of one class live side by side in the same activity.
     */
    inline fun <reified T : BaseActivityViewModel> getActivityViewModelByKey(key: String): T =
        ViewModelProvider(getActivity()).get(key, T::class.java)

    fun <T : BaseActivityViewModel> getActivityViewModelByKeyAndClass(
        key: String,
        modelClass: Class<T>
    ): T =
        ViewModelProvider(getActivity()).get(key, modelClass)

    /**
     * postValue can be called from any thread, but the update reaches observers later, on the main
     * thread.
     */
    fun showLoading() {
        viewModel.loadingLiveData.postValue(LoadingViewData(isShowing = true))
    }

    fun hideLoading() {
        viewModel.loadingLiveData.postValue(LoadingViewData(isShowing = false))
    }

    /**
     * The loading state is set synchronously so it shows before the block starts. The finally
     * block hides it after success, failure or cancellation.
     */
    fun launchWithLoading(block: suspend () -> Unit) {
        viewModel.viewModelScope.launch {
            try {
                viewModel.loadingLiveData.value = LoadingViewData(isShowing = true)
                block()
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                hideLoading()
            }
        }
    }

    fun launchSilently(block: suspend () -> Unit) = launchSilence(block)

    // Any error thrown by the block is ignored.
    fun launchSilence(block: suspend () -> Unit) {
        viewModel.viewModelScope.launch {
            runCatching {
                block()
            }
        }
    }

    /**
     * Same error handling as launchWithLoading, but the loading state is left unchanged.
     */
    fun launchWithoutLoading(block: suspend () -> Unit) {
        viewModel.viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * The LiveData value is set directly, so this must run on the main thread; copy keeps the
     * current isShowing flag.
     */
    fun setLoadingText(text: String) {
        viewModel.loadingLiveData.value = viewModel.loadingLiveData.requireValue().copy(
            text = text,
        )
    }

    /**
     * Displayable is checked first, so its own message wins. Cancellation is ignored. A throwable
     * whose localizedMessage is null shows nothing.
     */
    fun handleError(e: Throwable) {
        if (e is Displayable) {
            showDisplayMessage(e)
        } else if (e !is CancellationException) {
            e.localizedMessage?.let {
                showToast(it)
            }
        }
    }

    fun showError(e: Throwable) = handleError(e)

    fun showToast(message: String) {
        viewModel.toastLiveData.postValue(ToastData(message = message))
    }

    fun showDisplayMessage(entity: Displayable) {
        entity.displayMessage?.let {
            showToast(it)
        }
    }

    @CallSuper
    open fun onCreate(savedInstanceState: Bundle?) {

    }

    @CallSuper
    open fun onStart() {

    }

    @CallSuper
    open fun onResume() {

    }

    @CallSuper
    open fun onPause() {

    }

    @CallSuper
    open fun onStop() {

    }

    @CallSuper
    open fun onDestroyView() {

    }

    @CallSuper
    open fun onDestroy() {
        // A null token removes every pending callback and message on this handler, so none runs
        // after destroy; the scope's coroutines are cancelled too.
        handler.removeCallbacksAndMessages(null)
        scope.cancel()
    }

    @CallSuper
    open fun onSaveInstanceState(outState: Bundle?) {

    }

    /**
     * The runnable is dropped if no fragment is set.
     */
    fun runWhenReady(runnable: Runnable) {
        fragment?.postWhenAttached(runnable)
    }

    /**
     * The result is keyed by this fragment's class name, so a reader passes the publishing
     * fragment's class to getResultData.
     */
    fun publishResult(data: BaseResultData) {
        val model = ViewModelProvider(getActivity()).get(ResultDataViewModel::class.java)
        model.putResult(requireFragment<RootScreenFragment>().javaClass.name, data)
    }

    fun clearResult() {
        val model = ViewModelProvider(getActivity()).get(ResultDataViewModel::class.java)
        model.removeResult(requireFragment<RootScreenFragment>().javaClass.name)
    }

    fun <T : BaseResultData> getResultData(clazz: Class<out RootScreenFragment>): T? {
        val model = ViewModelProvider(getActivity()).get(ResultDataViewModel::class.java)
        val result = model.takeResult<BaseResultData>(clazz.name)
        // The cast is unchecked; asking for the wrong T fails only where the value is used.
        return result as T?
    }

    /**
     * Throws when the scope has no id; findScopedDataByScope returns null in that case instead.
     */
    inline fun <reified T : BaseScopedData> getScopedData(scope: Class<out Scope>): T {
        val scopeId = getScopedDataStoreManager().scopeIdManager.getScopeId(scope)
            ?: throw RuntimeException("getScopedData:$scope, ${T::class.java}")
        return getScopedDataStoreManager()
            .getOrCreate(scopeId, T::class.java)
    }

    fun <T : BaseScopedData> getScopedDataByScope(
        scope: Class<out Scope>,
        modelClass: Class<T>
    ): T {
        val scopeId = getScopedDataStoreManager().scopeIdManager.getScopeId(scope)
            ?: throw RuntimeException("getScopedData:$scope, $modelClass")
        return getScopedDataStoreManager().getOrCreate(scopeId, modelClass)
    }

    inline fun <reified T : BaseScopedData> getScopedDataById(scopeId: String): T {
        return getScopedDataStoreManager().getOrCreate(
            scopeId,
            T::class.java
        )
    }

    fun <T : BaseScopedData> getScopedDataByIdAndType(scopeId: String, modelClass: Class<T>): T {
        return getScopedDataStoreManager().getOrCreate(scopeId, modelClass)
    }

    fun <T : BaseScopedData> findScopedDataByScope(
        scope: Class<out Scope>,
        modelClass: Class<T>
    ): T? {
        val scopeId = getScopedDataStoreManager().scopeIdManager.getScopeId(scope)
            ?: return null
        return getScopedDataStoreManager().getData(scopeId, modelClass)
    }

    /**
     * Does nothing when the scope has no id.
     */
    fun clearScope(scope: Class<out Scope>) {
        val scopeId = getScopedDataStoreManager().scopeIdManager.getScopeId(scope)
            ?: return
        getScopedDataStoreManager().clearScope(scopeId)
    }

    fun clearScopeById(scopeId: String) {
        getScopedDataStoreManager().clearScope(scopeId)
    }
}
