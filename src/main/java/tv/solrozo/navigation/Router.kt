/*
 * Maps string paths to fragment classes, synchronous workers and asynchronous workers, then
 * resolves a path into a result or a new fragment. Pages are built by reflection, given an
 * optional JSON string under a fixed argument key, and pushed onto the navigator if one is set.
 * Registration must come before lookup. Unknown paths yield null, or a null callback for async
 * actions.
 */
package tv.solrozo.navigation

import android.os.Bundle
import tv.solrozo.libraries.navigation.AsyncWorker
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.navigation.Navigator
import tv.solrozo.libraries.navigation.Worker

open class Router {
    var navigator: Navigator? = null

    private val fragmentMap: MutableMap<String, Class<out NavigatableFragment>> = mutableMapOf()
    private val actionMap: MutableMap<String, Worker> = mutableMapOf()
    private val asyncActionMap: MutableMap<String, AsyncWorker> = mutableMapOf()

    companion object {
        const val FRAGMENT_JSON_PARAM_KEY = "FRAGMENT_JSON_PARAM_KEY"
    }

    /**
     * Registering the same path again replaces the earlier class; the action maps behave the same
     * way.
     */
    fun registerPage(path: String, fragmentClass: Class<out NavigatableFragment>) {
        fragmentMap[path] = fragmentClass
    }

    fun registerAction(path: String, action: Worker) {
        actionMap[path] = action
    }

    fun registerAsyncAction(path: String, action: AsyncWorker) {
        asyncActionMap[path] = action
    }

    fun doAction(path: String, param: String): String? {
        return actionMap[path]?.process(param)
    }

    fun doAsyncAction(path: String, param: String, callback: (String?) -> Unit) {
        // An unregistered path still answers the callback, with null, so the caller gets a reply.
        asyncActionMap[path]?.execute(param, callback) ?: callback(null)
    }

    fun createFragment(path: String, jsonParam: String? = null): NavigatableFragment? {
        val fragmentClass = fragmentMap[path] ?: return null
        return createFragment(fragmentClass, jsonParam)
    }

    fun <T : NavigatableFragment> createFragment(
        fragmentClass: Class<out T>, jsonParam: String? = null
    ): T? {
        return try {
            // newInstance needs a public no-argument constructor; any failure here is printed and
            // turns into a null result.
            val fragment = fragmentClass.newInstance() ?: throw IllegalStateException()
            if (jsonParam != null) {
                val bundle = Bundle()
                bundle.putString(FRAGMENT_JSON_PARAM_KEY, jsonParam)
                fragment.arguments = bundle
            }
            fragment
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    /**
     * Failures are only printed, never thrown to the caller, and nothing is pushed; with no
     * navigator set, the fragment is built and dropped.
     */
    fun route(fragmentClass: Class<out NavigatableFragment>, jsonParam: String? = null) {
        try {
            val fragment = createFragment(fragmentClass, jsonParam) ?: throw RuntimeException(
                "No Such Fragment"
            )

            navigator?.push(fragment)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * An unregistered path ends in the same printed "No Such Fragment" error, with nothing pushed.
     */
    fun route(path: String, jsonParam: String? = null) {
        try {
            val fragment = createFragment(path, jsonParam) ?: throw RuntimeException(
                "No Such Fragment"
            )

            navigator?.push(fragment)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
