/*
 * Hosts a stack of screen fragments in one container. onCreate first restores scoped data from
 * saved state, then builds a ScreenNavigator and gives it to router before the superclass runs. It
 * then sets the layout, passes window insets down to the container's children and, on a fresh
 * start only, installs the root fragment. Back presses and focus changes go to the top fragment.
 * Scoped data is saved as JSON and read back when the activity is recreated.
 */
package tv.solrozo.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.serialization.json.JsonObject
import tv.solrozo.library.ui.DisplayUtils

private const val PERMISSION_REQUEST_CODE = 1000

abstract class BaseScreenActivity : BaseActivity() {

    companion object {
        const val ROOT_FRAGMENT_CLASS_NAME_KEY = "ROOT_FRAGMENT_CLASS_NAME_KEY"
        const val ROOT_FRAGMENT_ARGUMENTS_KEY = "ROOT_FRAGMENT_ARGUMENTS_KEY"
        const val SCOPED_DATA_BUNDLE_KEY = "SCOPED_DATA_BUNDLE_KEY"
    }

    /**
     * Must be the id of a FragmentContainerView in layoutId, since the insets listener casts the
     * view to that type.
     */
    protected abstract val fragmentContainerId: Int
    protected abstract val layoutId: Int

    protected open fun createRootFragment(): RootScreenFragment? {
        return null
    }

    lateinit var navigator: ScreenNavigator

    /**
     * Uses the subclass override first, else creates the class named in the intent extra by
     * reflection and gives it the argument bundle; throws if neither gives a RootScreenFragment,
     * including a named class of another type.
     */
    private fun createRootFragmentInstance(intent: Intent): RootScreenFragment {
        return createRootFragment()
            ?: intent.getStringExtra(ROOT_FRAGMENT_CLASS_NAME_KEY)?.let {
                val args = intent.getBundleExtra(ROOT_FRAGMENT_ARGUMENTS_KEY)
                (Class.forName(it).newInstance() as? RootScreenFragment)
                    ?.apply { arguments = args }

            } ?: throw IllegalStateException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        restoreScopedData(savedInstanceState)
        navigator = ScreenNavigator(supportFragmentManager, fragmentContainerId, null)
        // The navigator is in place on router before the superclass's onCreate runs.
        router.navigator = navigator
        super.onCreate(savedInstanceState)

        DisplayUtils.setDensity(this, DisplayUtils.getDensity(BaseApplication.instance))
        setContentView(layoutId)

        // Every child gets the same insets, even after an earlier child consumed them; if any
        // child consumed them, the container reports them as consumed.
        findViewById<View>(fragmentContainerId).setOnApplyWindowInsetsListener { v, insets ->
            val container: FragmentContainerView = v as FragmentContainerView
            var consume = false
            if (container.childCount > 0) {
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i)
                    val consumed = child.dispatchApplyWindowInsets(insets).isConsumed
                    if (consumed) {
                        consume = true
                    }
                }
            }

            // Once any child view has consumed the insets, report them as consumed
            if (consume) {
                // From API 30 the CONSUMED constant is returned; older levels use
                // consumeSystemWindowInsets.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsets.CONSUMED
                } else {
                    insets.consumeSystemWindowInsets()
                }

            } else {
                insets
            }
        }

        // On recreation the fragment manager restores the stack, so the root is only added on a
        // fresh start.
        if (savedInstanceState == null) {
            navigator.setRootFragment(createRootFragmentInstance(intent))
        }

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun onResume() {
        super.onResume()
        router.navigator = navigator
    }

    /**
     * A RootScreenFragment on top handles back by itself; otherwise, or with an empty stack,
     * default handling runs.
     */
    override fun onBackPressed() {
        val fragment = navigator.getTopFragment() as? RootScreenFragment
        fragment?.onBackPressed()
        if (fragment == null) {
            super.onBackPressed()
        }
    }

    override fun getViewModelStore(): ViewModelStore {
        val viewModelStore = super.getViewModelStore()
        return viewModelStore
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            SCOPED_DATA_BUNDLE_KEY,
            scopedDataStoreManager.toJsonObject().toString()
        )
    }

    /**
     * A missing key returns quietly; a parse or cast failure is printed and ignored, leaving the
     * store unchanged.
     */
    private fun restoreScopedData(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        try {
            val data = savedInstanceState.getString(
                SCOPED_DATA_BUNDLE_KEY
            ) ?: return
            val jsonObject = jsonEncoder.parseToJsonElement(data) as JsonObject
            scopedDataStoreManager.importFromJsonObject(jsonObject)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    inline fun <reified T : BaseActivityViewModel> getActivityViewModel(): T {
        return ViewModelProvider(this)[T::class.java]
    }

    /**
     * The key lets several view models of one type exist side by side in this activity's store.
     */
    inline fun <reified T : BaseActivityViewModel> getActivityViewModel(key: String): T {
        return ViewModelProvider(this)[key, T::class.java]
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        (navigator.getTopFragment() as? RootScreenFragment)?.onWindowFocusChanged(hasFocus)
    }

    /**
     * Looked up through ViewModelProvider on each access, so it returns the instance held in this
     * activity's store.
     */
    inline val scopedDataStoreManager: ScopedDataStoreManager
        get() = getActivityViewModel()
}
