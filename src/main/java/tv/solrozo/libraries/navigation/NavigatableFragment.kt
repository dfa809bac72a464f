/*
 * Base fragment for the stack navigation. create builds an instance by reflection and can pass an
 * optional JSON string as an argument. Each instance has a tag that survives saved state, and
 * Navigator uses it to name transactions and back stack entries.
 */
package tv.solrozo.libraries.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.util.UUID

open class NavigatableFragment: Fragment() {
    companion object {
        const val TAG_KEY: String = "FRAGMENT_TAG_KEY"

        const val JSON_PARAM_KEY: String = "FRAGMENT_JSON_PARAM_KEY"

        /**
         * The class needs a public no-arg constructor; any failure is printed and returns null.
         * Arguments are always set, and are empty when jsonParam is null.
         */
        fun <T : NavigatableFragment> create(fragmentClass: Class<out T>, jsonParam: String? = null): T? {
            try {
                val fragment = fragmentClass.getConstructor().newInstance() ?: throw IllegalStateException()
                val args = Bundle().apply {
                    jsonParam?.let {
                        putString(JSON_PARAM_KEY, jsonParam)
                    }
                }
                fragment.arguments = args
                return fragment
            } catch (e: Throwable) {
                e.printStackTrace()
                return null
            }
        }
    }

    /**
     * New for each instance; onCreate replaces it with the saved value after recreation.
     */
    var fragmentTag: String = UUID.randomUUID().toString()
    open fun onBeforePush (fragment: NavigatableFragment) {}
    open fun onBeforePop () {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tag = savedInstanceState?.getString(TAG_KEY)
        if (tag != null) {
            fragmentTag = tag
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(TAG_KEY, fragmentTag)
    }
}
