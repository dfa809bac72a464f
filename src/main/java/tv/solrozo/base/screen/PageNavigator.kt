/*
 * Routes screen navigation either to a new activity or to a fragment pushed onto a Navigator. Most
 * calls resolve their Navigator from the one passed in, falling back to a weakly held default
 * managed by setNavigator and clearNavigator. shouldLaunchActivity chooses between the two paths:
 * a callback, or a current DefaultScreenActivity, keeps navigation inside fragments, and anything
 * else starts an activity. Path-based navigation builds fragments through TheRouter with the JSON
 * under a fixed extra key. When the target is a RootScreenFragment, its class is wrapped in a
 * DefaultScreenActivity. Push, pop and finish helpers do nothing when no Navigator resolves.
 */
package tv.solrozo.base.screen

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.therouter.TheRouter
import java.lang.ref.WeakReference
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.navigation.Navigator

object PageNavigator {

    /**
     * This is held weakly, so get() can return null once the owner is gone. After that, calls
     * without an explicit navigator find no target to push to or pop from.
     */
    private var navigatorRef: WeakReference<Navigator>? = null

    // ============ Push fragment (core, with optional callback) ============

    /**
     * Opens a screen fragment.
     *
     * - If [onCreated] is null and the current activity is not a [DefaultScreenActivity],
     *   the screen is started as a new activity.
     * - Otherwise the fragment is created and pushed onto the navigator.
     *
     * @param onCreated callback invoked with the created fragment before pushing.
     * @param addToStack passed on to the navigator when pushing.
     */
    fun <
            ArgumentsType : BaseArguments,
            ViewModelType : BaseViewModel<ArgumentsType>,
            PresenterType : BasePresenter<ArgumentsType, ViewModelType>,
            FragmentType : BaseScreenFragment<ArgumentsType, ViewModelType, PresenterType>
            > openFragment(
        fragmentClass: Class<out FragmentType>,
        arguments: ArgumentsType? = null,
        addToStack: Boolean = true,
        onCreated: ((FragmentType) -> Unit)? = null
    ) {
        openFragmentIn(null, fragmentClass, arguments, addToStack, onCreated)
    }

    fun <
            ArgumentsType : BaseArguments,
            ViewModelType : BaseViewModel<ArgumentsType>,
            PresenterType : BasePresenter<ArgumentsType, ViewModelType>,
            FragmentType : BaseScreenFragment<ArgumentsType, ViewModelType, PresenterType>
            > openFragmentIn(
        navigator: Navigator?,
        fragmentClass: Class<out FragmentType>,
        arguments: ArgumentsType? = null,
        addToStack: Boolean = true,
        onCreated: ((FragmentType) -> Unit)? = null
    ) {
        // A callback forces the fragment path, because the callback needs a fragment instance and
        // the activity path never hands one back.
        if (shouldLaunchActivity(navigator, onCreated != null)) {
            BaseApplication.activityManager.startActivity(fragmentClass, arguments)
        } else {
            // The arguments are serialized to JSON for the new fragment; null arguments pass null.
            val fragment = NavigatableFragment.create(fragmentClass, arguments?.toJsonString())
            // If creation returns null, nothing happens and onCreated is not invoked.
            if (fragment != null) {
                // Invoke callback before pushing
                onCreated?.invoke(fragment)

                // If no navigator resolves, the fragment has been created and the callback has
                // run, but nothing is pushed.
                val nav = resolveNavigator(navigator)
                if (nav != null)
                    nav.push(fragment, addToStack)
            }
        }
    }

    /** Start a screen as a new activity. */
    fun <
            ArgumentsType : BaseArguments,
            ViewModelType : BaseViewModel<ArgumentsType>,
            PresenterType : BasePresenter<ArgumentsType, ViewModelType>
            > startScreen(
        fragmentClass: Class<out BaseScreenFragment<ArgumentsType, ViewModelType, PresenterType>>,
        arguments: ArgumentsType? = null
    ) {
        startScreenIn(null, fragmentClass, arguments)
    }

    fun <
            ArgumentsType : BaseArguments,
            ViewModelType : BaseViewModel<ArgumentsType>,
            PresenterType : BasePresenter<ArgumentsType, ViewModelType>
            > startScreenIn(
        navigator: Navigator?,
        fragmentClass: Class<out BaseScreenFragment<ArgumentsType, ViewModelType, PresenterType>>,
        arguments: ArgumentsType? = null
    ) {
        // The navigator argument is not used here, so the screen is started as an activity in
        // every case.
        BaseApplication.activityManager.startActivity(fragmentClass, arguments)
    }


    // ============ Navigator helpers ============

    fun resolveNavigator(navigator: Navigator?): Navigator? {
        // An explicit navigator takes priority; otherwise the weak default is used, which may be
        // null.
        return navigator ?: navigatorRef?.get()
    }

    // ============ Router-based navigation ============

    fun navigateToPath(path: String, json: String? = null) {
        // No callback applies here, so the choice rests only on which activity is current.
        if (shouldLaunchActivity(null, false)) {
            launchDefaultScreen(path, json)
        } else {
            val fragment = createFragment(path, json)
            if (fragment != null) {
                val nav = resolveNavigator(null)
                nav?.push(fragment)
            }
        }
    }

    fun navigateToPage(module: String, page: String, json: String? = null) {
        // An unknown module name returns without navigating. Otherwise the module turns the page
        // name into a router path.
        val moduleInstance = BaseApplication.instance.getModule(module) ?: return
        navigateToPath(moduleInstance.buildPagePath(page), json)
    }

    // ============ DefaultScreenActivity launch ============

    /**
     * Dispatches based on whether the routed fragment is a [RootScreenFragment].
     *
     * - Yes → [DefaultScreenActivity] wrapping the fragment
     * - No → plain router navigation
     */
    fun launchDefaultScreen(path: String, json: String?) {
        // A fragment is created through the router only to check its type. Only its class is
        // passed on to the activity, not the instance itself.
        val rootFragment = findRootFragment(path, json)
        if (rootFragment != null) {
            // With no current activity, the application context is used. A non-activity context
            // needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            val context: ContextWrapper = BaseApplication.currentActivity ?: BaseApplication.instance
            val intent = Intent(context, DefaultScreenActivity::class.java)
            if (context !is Activity)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val bundle = Bundle()
            if (json != null)
                // The JSON and the root fragment class travel as extras under these two fixed
                // keys.
                bundle.putString("DefaultScreenActivityArguments", json)
            bundle.putSerializable("DefaultScreenActivityRootFragmentClass", rootFragment.javaClass)
            intent.putExtras(bundle)
            context.startActivity(intent)
        } else {
            // Non-root targets use the router's own navigation, carrying the same JSON extra.
            buildRouterNavigator(path, json).navigation()
        }
    }

    fun shouldLaunchActivity(navigator: Navigator?, hasCallback: Boolean): Boolean {
        if (hasCallback) return false

        // Example: with no default navigator and a current DefaultScreenActivity, this returns
        // false. The caller then takes the fragment path but finds no navigator to push onto.
        val navigator = resolveNavigator(navigator)

        val currentFragment = navigator?.getTopFragment()

        // Inside a DefaultScreenActivity the page is pushed as a fragment instead of starting a new activity.
        val currentActivity =
            currentFragment?.activity ?: BaseApplication.currentActivity
        if (currentActivity is DefaultScreenActivity)
            return false

        // Any other activity type, or no activity at all, leads to launching a new activity.
        return true
    }

    fun getRootActivity(): FragmentActivity? {
        val rootFragment = getRootFragment()
        // This yields an activity only when the top fragment is a RootScreenFragment.
        if (rootFragment != null) return rootFragment.activity
        return null
    }

    fun getCurrentFragment(): NavigatableFragment? {
        val navigator = resolveNavigator(null)
        return navigator?.getTopFragment()
    }

    fun getRootFragment(): RootScreenFragment? {
        val currentFragment = getCurrentFragment()
        // Only the top fragment is checked, so a root screen deeper in the stack still gives null.
        return currentFragment as? RootScreenFragment
    }

    fun clearNavigator(navigator: Navigator?) {
        // The default is cleared only when it is already collected or is this same instance. That
        // way a stale owner cannot drop a navigator that someone else set later. A null argument
        // clears only an already collected default.
        if (navigatorRef?.get() == null || navigatorRef?.get() === navigator)
            navigatorRef = null
    }

    fun setNavigator(navigator: Navigator?) {
        // This replaces any previous default, and null clears it outright.
        navigatorRef = if (navigator != null) WeakReference(navigator) else null
    }

    // ============ Router-based fragment creation ============

    fun buildRouterNavigator(path: String, json: String?): com.therouter.router.Navigator {
        val bundle = TheRouter.build(path)
        if (json != null)
            // Both fragment creation and router navigation go through this builder, so they share
            // the same JSON key.
            bundle.withString("FRAGMENT_JSON_PARAM_KEY", json)
        return bundle
    }

    fun createFragment(path: String, json: String? = null): NavigatableFragment? {
        // The nullable cast lets a null router result through, but a non-null result that is not a
        // NavigatableFragment throws ClassCastException.
        return (buildRouterNavigator(path, json).createFragment<androidx.fragment.app.Fragment>() as NavigatableFragment?)
    }

    fun findRootFragment(path: String, json: String? = null): RootScreenFragment? {
        val fragment = createFragment(path, json)
        return fragment as? RootScreenFragment
    }

    // ============ Navigator operations (public API) ============

    fun finishWithNavigator(navigator: Navigator?, animate: Boolean = true) {
        // The navigator pops only its top entry.
        resolveNavigator(navigator)?.pop(animate)
    }

    fun finishCurrent(animate: Boolean = true) {
        finishWithNavigator(null, animate)
    }

    /**
     * popFragment maps to the navigator's popBefore, whereas removeFragment maps to popTo.
     */
    fun popFragment(clazz: java.lang.Class<out NavigatableFragment>, inclusive: Boolean = true) {
        popFragmentIn(null, clazz, inclusive)
    }

    fun popFragmentIn(
        navigator: Navigator?,
        clazz: java.lang.Class<out NavigatableFragment>,
        inclusive: Boolean = true
    ) {
        resolveNavigator(navigator)?.popBefore(clazz, inclusive)
    }

    fun removeFragment(clazz: java.lang.Class<out NavigatableFragment>, inclusive: Boolean = true) {
        removeFragmentIn(null, clazz, inclusive)
    }

    fun removeFragmentIn(
        navigator: Navigator?,
        clazz: java.lang.Class<out NavigatableFragment>,
        inclusive: Boolean = true
    ) {
        resolveNavigator(navigator)?.popTo(clazz, inclusive)
    }

    fun popBackStackIn(navigator: Navigator?, animate: Boolean = true) {
        // popBackStack maps to popToRoot on the resolved navigator.
        resolveNavigator(navigator)?.popToRoot(animate)
    }

    fun popBackStack(animate: Boolean = true) {
        popBackStackIn(null, animate)
    }

    fun popUntilIn(navigator: Navigator?, animate: Boolean = true, shouldStop: (NavigatableFragment) -> Boolean) {
        // The shouldStop predicate is handed to the navigator unchanged.
        resolveNavigator(navigator)?.popUntil(animate, shouldStop)
    }

    fun popUntil(animate: Boolean = true, shouldStop: (NavigatableFragment) -> Boolean) {
        popUntilIn(null, animate, shouldStop)
    }
}
