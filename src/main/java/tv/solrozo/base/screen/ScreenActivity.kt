/*
 * Hosts a stack of screen fragments in one container through a Navigator. The root fragment comes
 * either from a subclass override or from a class name and arguments in the launching Intent.
 * Scoped data is restored before super.onCreate and saved in onSaveInstanceState through the
 * ScopedDataStoreManager. The navigator is registered with PageNavigator on create and resume and
 * cleared on destroy. Visibility, focus, back-press and system-level events go to the top fragment
 * when it is a RootScreenFragment.
 */
package tv.solrozo.base.screen

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import tv.solrozo.base.BaseActivity
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.libraries.navigation.Navigator

abstract class ScreenActivity : BaseActivity() {
    companion object {
        const val ROOT_FRAGMENT_CLASS_NAME_KEY = "ROOT_FRAGMENT_CLASS_NAME_KEY"
        const val ROOT_FRAGMENT_ARGUMENTS_KEY = "ROOT_FRAGMENT_ARGUMENTS_KEY"
        const val SCOPED_DATA_BUNDLE_KEY = "SCOPED_DATA_BUNDLE_KEY"
        const val SCOPED_ID_BUNDLE_KEY = "SCOPED_ID_BUNDLE_KEY"
    }

    lateinit var navigator: Navigator

    abstract fun getLayoutId(): Int

    abstract fun getContainerId(): Int

    open fun createNavigator(): Navigator {
        return Navigator(
            fragmentManager = supportFragmentManager,
            lifecycle = lifecycle,
            containerId = getContainerId(),
            listener = null
        )
    }

    open fun createRootFragment(): RootScreenFragment? {
        return null
    }

    /**
     * Without an override, this throws IllegalStateException when the class name extra is missing
     * or when the class is not a RootScreenFragment. The class also needs a public no-argument
     * constructor for newInstance.
     */
    fun resolveRootFragment(intent: Intent): RootScreenFragment {
        return createRootFragment() ?: run {
            val className = intent.getStringExtra(ROOT_FRAGMENT_CLASS_NAME_KEY) ?: throw IllegalStateException()
            val arguments = intent.getBundleExtra(ROOT_FRAGMENT_ARGUMENTS_KEY)
            val fragment = Class.forName(className).newInstance() as? RootScreenFragment
            fragment ?: throw IllegalStateException()
            fragment.arguments = arguments
            fragment
        }
    }

    abstract fun getAuxiliaryId(): Int

    inline fun <reified T : BaseActivityViewModel> activityViewModel(): T {
        return ViewModelProvider(this)[T::class.java]
    }

    inline fun <reified T : BaseActivityViewModel> activityViewModelByKey(key: String): T {
        return ViewModelProvider(this)[key, T::class.java]
    }

    /**
     * Does nothing on a fresh start. Any failure while reading or parsing the saved data is
     * printed, and the activity goes on with empty scopes.
     */
    fun restoreScopedData(bundle: Bundle?) {
        try {
            if (bundle == null) {
                return
            }
            val manager = getScopedDataStoreManager()
            manager.restoreState(
                savedInstanceState = bundle,
                dataKey = SCOPED_DATA_BUNDLE_KEY,
                idKey = SCOPED_ID_BUNDLE_KEY
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onActivityVisible() {
        super.onActivityVisible()
        val fragment = navigator.getTopFragment()
        if (fragment is RootScreenFragment) {
            fragment.onActivityVisible()
        }
    }

    /**
     * When the top fragment is a RootScreenFragment, the back press goes to it alone. The default
     * handling runs only for another kind of top fragment or for none.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = navigator.getTopFragment()
        if (fragment is RootScreenFragment) {
            fragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Scoped data and the navigator are set up before super.onCreate, so fragments that
     * super.onCreate recreates find restored data and a navigator already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        restoreScopedData(savedInstanceState)
        navigator = createNavigator()
        PageNavigator.setNavigator(navigator)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        findViewById<View>(getContainerId()).setOnApplyWindowInsetsListener { view: View, windowInsets: WindowInsets ->
            applyInsetsToChildren(view, windowInsets)
        }
        // On recreation the fragment manager brings back the saved stack, so the root is set only
        // on a fresh start.
        if (savedInstanceState == null) {
            // 此时才把 RootFragment 设置进去
            navigator.setRoot(resolveRootFragment(intent))
        }
    }

    override fun onDestroy() {
        PageNavigator.clearNavigator(navigator)
        super.onDestroy()
    }

    /**
     * Registers again on each resume, so the most recently resumed instance is the last to have
     * called setNavigator.
     */
    override fun onResume() {
        super.onResume()
        PageNavigator.setNavigator(navigator)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            getScopedDataStoreManager().saveState(
                outState = outState,
                dataKey = SCOPED_DATA_BUNDLE_KEY,
                idKey = SCOPED_ID_BUNDLE_KEY
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val fragment = navigator.getTopFragment()
        if (fragment is RootScreenFragment) {
            fragment.onWindowFocusChanged(hasFocus)
        }
    }

    override fun onSystemLevelChanged(level: Int) {
        super.onSystemLevelChanged(level)
        val fragment = navigator.getTopFragment()
        if (fragment is RootScreenFragment) {
            fragment.onSystemLevelChanged(level)
        }
    }
}

/**
 * Gives every child of the container the same insets instead of stopping at the first child that
 * consumes them, and reports them consumed if any child did. The view must be a
 * FragmentContainerView, or the cast throws.
 */
private fun applyInsetsToChildren(view: View, windowInsets: WindowInsets): WindowInsets {
    val fragmentContainerView = view as FragmentContainerView
    var consumed = false
    for (i in 0 until fragmentContainerView.childCount) {
        val child = fragmentContainerView.getChildAt(i)
        if (child.dispatchApplyWindowInsets(windowInsets).isConsumed) {
            consumed = true
        }
    }
    return if (consumed) {
        // From API 30 the shared CONSUMED constant marks insets as used; older versions use
        // consumeSystemWindowInsets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets.CONSUMED
        } else {
            windowInsets.consumeSystemWindowInsets()
        }
    } else {
        windowInsets
    }
}
