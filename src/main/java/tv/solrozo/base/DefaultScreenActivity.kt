/*
 * Hosts one root screen fragment whose class and JSON arguments come from intent extras written by
 * pushScreenInNewActivity, and clears the scope of every BaseScreenFragment in its fragment
 * manager when destroyed.
 */
package tv.solrozo.base

import android.os.Bundle
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.navigation.NavigatableFragment

class DefaultScreenActivity : BaseAppActivity()  {

    private var jsonArguments: String? = null
    private var rootFragmentClass: Class<out RootScreenFragment>? = null

    companion object {
        const val ROOT_FRAGMENT_CLASS_KEY = "DefaultScreenActivityRootFragmentClass"
        const val ARGUMENTS_JSON_KEY = "DefaultScreenActivityArguments"
    }

    /**
     * Returns null when no class extra was supplied or it was not a Class.
     */
    override fun createRootFragment(): RootScreenFragment? {
        return rootFragmentClass?.let {
            NavigatableFragment.create(it, jsonArguments)
        }
    }

    /**
     * Extras are read before super.onCreate so both fields are already set if the base class asks
     * for the root fragment during creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        jsonArguments = intent.extras?.getString(ARGUMENTS_JSON_KEY)
        rootFragmentClass = intent.extras?.getSerializable(ROOT_FRAGMENT_CLASS_KEY) as? Class<out RootScreenFragment>
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        supportFragmentManager.fragments.forEach {
            (it as? BaseScreenFragment<*, *, *>)?.clearScope()
        }
        super.onDestroy()
    }
}
