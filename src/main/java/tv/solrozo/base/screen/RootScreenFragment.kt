/*
 * Base fragment for screens that nest inside one another, find their hosting activity, and pass
 * results and scoped data between each other. Results go through the activity's
 * ResultDataViewModel and are keyed by the producing class's name. A producer calls putResult, and
 * a consumer registers with onResult so that each of its onResume calls hands over any result it
 * has not seen yet. Scoped data is found through a scope id held by the ScopeIdManager of
 * getScopedDataStoreManager. A companion list of lifecycle observers, shared by all instances,
 * hears every screen resume and pause.
 */
package tv.solrozo.base.screen

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import java.util.function.Predicate
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.OnKeyboardChangeListener
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.utils.Displayable
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.navigation.Navigator

abstract class RootScreenFragment : NavigatableFragment(), OnKeyboardChangeListener {
    var pageKey: String? = null
    var isNested = false
    /**
     * Children add themselves in their own onCreate when this screen is their parent fragment, and
     * removeChildScreen takes them out again.
     */
    val childScreens = ArrayList<RootScreenFragment>()
    /**
     * Wrappers must be added before onCreate runs, because onCreate attaches those present at that
     * moment in one child transaction.
     */
    val childWrappers = ArrayList<BaseChildFragmentWrapper>()
    var screenObservers = java.util.ArrayList<ScreenFragmentObserver>()
    /**
     * Holds one receiver per producer class, so a second onResult for the same class replaces the
     * first.
     */
    val resultCallbacks = java.util.HashMap<Class<out RootScreenFragment>, (BaseResultData) -> Unit>()
    /** The result each producer class's callback was last given, so a later resume does not repeat it. */
    val deliveredResults = java.util.HashMap<Class<out RootScreenFragment>, BaseResultData>()

    fun showToast(message: String) {
        activity?.let { ToastUtils.showToast(it, message) }
    }

    fun showError(e: Throwable) {
        activity?.let { ToastUtils.showError(it, e) }
    }

    fun showDisplayable(displayable: Displayable) {
        activity?.let { ToastUtils.showDisplayable(it, displayable) }
    }

    fun addChildScreen(screen: RootScreenFragment) {
        childScreens.add(screen)
    }

    fun addChildWrapper(wrapper: BaseChildFragmentWrapper) {
        childWrappers.add(wrapper)
    }

    @Synchronized
    fun addScreenObserver(observer: ScreenFragmentObserver) {
        screenObservers.add(observer)
    }

    fun removeResult() {
        // Removes the entry this screen stored with putResult, since both use this screen's own
        // class name as the key.
        ViewModelProvider(resolveActivity())[ResultDataViewModel::class.java].removeResult(javaClass.name)
    }

    fun clearScopeOf(scope: java.lang.Class<out Scope?>) {
        // The id is forgotten first, and data is cleared only when an id was registered, so an
        // unknown scope does nothing.
        getScopedDataStoreManager().scopeIdManager.removeScopeId(scope)?.let {
            getScopedDataStoreManager().clearScope(it)
        }
    }

    fun clearScopeById(scopeId: String) {
        getScopedDataStoreManager().clearScope(scopeId)
    }

    inline fun <reified T : BaseActivityViewModel> activityModel(): T {
        // The reified forms reach the activity through the fallbacks of resolveActivity, while the
        // Class overloads need this fragment attached to a ScreenActivity.
        return ViewModelProvider(resolveActivity())[T::class.java]
    }

    fun <T : BaseActivityViewModel> activityModel(clazz: Class<T>): T {
        return ViewModelProvider(requireScreenActivity()).get(clazz)
    }

    inline fun <reified T : BaseActivityViewModel> keyedActivityModel(key: String): T {
        // The key keeps several instances of the same view model class apart in the activity's
        // store.
        return ViewModelProvider(resolveActivity()).get(key, T::class.java)
    }

    fun <T : BaseActivityViewModel> keyedActivityModel(key: String, clazz: Class<T>): T {
        return ViewModelProvider(requireScreenActivity()).get(key, clazz)
    }

    fun colorOf(resId: Int): Int {
        // Returns 0 instead of throwing while no activity is attached.
        return activity?.let { ContextCompat.getColor(it, resId) } ?: 0
    }

    @CallSuper
    open fun onScreenReady() {

    }

    fun requireScreenActivity(): ScreenActivity {
        // Throws when the fragment is detached (requireActivity) and also when the host is not a
        // ScreenActivity (the cast).
        return requireActivity() as ScreenActivity
    }

    fun navigationBarHeight(): Int {
        return BaseApplication.getInstance().getNavigationBarHeight()
    }

    fun findNavigator(): Navigator? {
        val a = activity
        val sa = if (a is ScreenActivity) a else null
        return sa?.navigator
    }

    fun <T : BaseResultData> takeResult(clazz: Class<out RootScreenFragment?>): T? {
        // Reads through ResultDataViewModel.takeResult with the producer class's name, the same
        // key putResult writes under.
        return ViewModelProvider(resolveActivity())[ResultDataViewModel::class.java].takeResult(clazz.name) as T?
    }

    inline fun <reified T : BaseScopedData> getScopedData(scope: Class<out Scope?>): T {
        // Throws when no id has been registered for the scope, whereas getScopedDataById passes
        // any id straight to getOrCreate.
        val scopeId = getScopedDataStoreManager().scopeIdManager.getScopeId(scope)
            ?: throw RuntimeException("getScopedData:$scope, ${T::class.java}")
        return getScopedDataStoreManager().getOrCreate(scopeId, T::class.java)
    }

    fun <T : BaseScopedData> getScopedData(
        scope: Class<out Scope?>,
        clazz: Class<T>
    ): T {
        val scopeId = getScopedDataStoreManager().scopeIdManager.getScopeId(scope)
            ?: throw RuntimeException("getScopedData:$scope, $clazz")
        return getScopedDataStoreManager().getOrCreate(scopeId, clazz)
    }

    inline fun <reified T : BaseScopedData> getScopedDataById(scopeId: String): T {
        return getScopedDataStoreManager().getOrCreate(scopeId, T::class.java)
    }

    fun <T : BaseScopedData> getScopedDataById(
        scopeId: String,
        clazz: Class<T>
    ): T {
        return getScopedDataStoreManager().getOrCreate(scopeId, clazz)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment as? RootScreenFragment)?.let {
            isNested = true
            it.addChildScreen(this)
        }

        if (childWrappers.isNotEmpty()) {
            val fm = childFragmentManager
            val ft = fm.beginTransaction()
            for (wrapper in childWrappers) {
                wrapper.attachChild(savedInstanceState, fm, ft)
            }
            // One commit covers the attach transactions of all wrappers.
            ft.commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        for (observer in screenObservers) {
            observer.onDestroyView()
        }
    }

    override fun onPause() {
        super.onPause()
        // The observer list is shared by every screen, so each observer hears the pause of any
        // screen.
        lifecycleObservers.forEach { it.onScreenDetached(this) }
    }

    override fun onResume() {
        super.onResume()
        lifecycleObservers.forEach { it.onScreenAttached(this) }
        // On every resume each producer class is looked up and its receiver runs only when a
        // result is present that it has not been given yet. The result stays stored, so another
        // screen waiting for the same producer still gets it.
        resultCallbacks.forEach { (clazz, receiver) ->
            ViewModelProvider(resolveActivity())[ResultDataViewModel::class.java].getResult(clazz.name)?.takeIf { it !== deliveredResults[clazz] }?.also {
                // The check is by identity. A later resume that finds the same stored object skips
                // it, while a new object from the producer is delivered even if it equals the last
                // one.
                deliveredResults[clazz] = it
                receiver(it)
            }
        }
    }

    open fun onScreenCreated(savedInstanceState: Bundle) {}
    open fun onScreenVisibilityChanged(visible: Boolean) {}

    open fun onScreenRestored(savedInstanceState: Bundle) {}

    /**
     * The navigator of the hosting ScreenActivity; null while detached or in another activity.
     */
    val navigator: Navigator? get() = findNavigator()

    /**
     * Back press forwarded by ScreenActivity and by a parent screen; true when handled.
     */
    open fun onBackPressed(): Boolean = handlesBackPress()

    open fun onWindowFocusChanged(hasFocus: Boolean) {}

    open fun onVisibilityChanged(visible: Boolean) {
        onScreenVisibilityChanged(visible)
    }

    /** State of the container view, saved and restored by ScreenFragmentContainerView. */
    open fun onSaveState(outState: Bundle) {}

    open fun onRestoreState(state: Bundle) {
        onScreenRestored(state)
    }

    /** Clears the scoped data this screen owns; BaseScreenFragment clears its scope. */
    @CallSuper
    open fun clearScope() {}

    open val swipeBackEnabled: Boolean get() = false

    override fun onActivityVisible() {
        super.onActivityVisible()
    }

    open fun handlesBackPress(): Boolean = false

    fun putResult(data: BaseResultData) {
        ViewModelProvider(resolveActivity())[ResultDataViewModel::class.java].putResult(
            javaClass.name,
            data
        )
    }

    fun <T : BaseResultData> onResult(clazz: Class<out RootScreenFragment>, block: (T) -> Unit) {
        // The receiver passes through invokeResult, which calls block only with a non-null value.
        resultCallbacks[clazz] = { data -> invokeResult(block, data as? T) }
    }

    override fun onSystemLevelChanged(level: Int) {
        super.onSystemLevelChanged(level)
    }

    fun statusBarHeight(): Int {
        return BaseApplication.getInstance().getStatusBarHeight()
    }

    open fun isTransparentPage(): Boolean = false

    fun removeChildScreen(screen: RootScreenFragment) {
        childScreens.remove(screen)
    }

    @Synchronized
    fun removeScreenObserver(observer: ScreenFragmentObserver) {
        screenObservers.remove(observer)
    }

    /**
     * Tries, in order, this fragment's activity, a parent screen's, the navigator's top fragment
     * and the root fragment of PageNavigator, and throws only when all of them fail.
     */
    fun resolveActivity(): FragmentActivity {
        activity?.let { return it }
        (parentFragment as? RootScreenFragment)?.let { return it.resolveActivity() }
        // Walk up through the navigator's top fragment
        val navTop = findNavigator()?.getTopFragment()
        ((navTop as? RootScreenFragment))?.let { return it.resolveActivity() }
        // Last-resort fallback: the page navigator's top root screen
        PageNavigator.getRootFragment()?.let { return it.resolveActivity() }
        throw IllegalStateException("Fragment $this not attached to an activity.")
    }

    fun postWhenResumed(runnable: Runnable) {
        // Drops the runnable when detached at call time. On the UI thread it runs only if the
        // screen is still resumed, and otherwise it is discarded, not retried.
        val activity = activity ?: return
        activity.runOnUiThread { runIfResumed(this, runnable) }
    }

    fun postWhenAttached(runnable: Runnable) {
        val activity = activity ?: return
        // The runnable runs only if the fragment still has an activity when the UI thread reaches
        // it.
        activity.runOnUiThread { runIfAttached(this, runnable) }
    }

    companion object {
        /**
         * A static list shared by every screen instance and walked in each onResume and onPause.
         */
        private var lifecycleObservers = ArrayList<ScreenFragmentLifecycleObserver>()
        fun addLifecycleObserver(observer: ScreenFragmentLifecycleObserver) {
            lifecycleObservers.add(observer)
        }

        fun removeLifecycleObserverIf(filter: Predicate<ScreenFragmentLifecycleObserver>) {
            lifecycleObservers.removeIf(filter)
        }

        fun removeLifecycleObserver(observer: ScreenFragmentLifecycleObserver) {
            lifecycleObservers.remove(observer)
        }

        private fun runIfResumed(fragment: RootScreenFragment, runnable: Runnable) {
            // isAtLeast(RESUMED) holds only in the RESUMED state itself, so a started but paused
            // screen skips the runnable.
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                runnable.run()
            }
        }

        private fun runIfAttached(fragment: RootScreenFragment, runnable: Runnable) {
            if (fragment.activity != null) {
                runnable.run()
            }
        }

        private fun <T : BaseResultData> invokeResult(
            function: (T) -> Unit,
            result: T?
        ) {
            if (result != null) function(result)
        }
    }
}
