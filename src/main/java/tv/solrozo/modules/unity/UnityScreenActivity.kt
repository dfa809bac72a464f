/*
 * Hosts a screen whose root fragment is picked from intent extras. createRootFragment reads a path
 * and an optional parameter string and has PageNavigator resolve them. The layout and container
 * ids come from this module's resources, and the auxiliary id is 0.
 */
package tv.solrozo.modules.unity

import android.os.Bundle
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.base.screen.ScreenActivity

class UnityScreenActivity : ScreenActivity() {
    override fun getLayoutId() : Int = R.layout.unity_activity_screen
    override fun getContainerId() : Int = R.id.fragment_container
    override fun getAuxiliaryId() : Int = 0
    override fun createRootFragment() : RootScreenFragment? {
        // With no path extra, no lookup happens and null is returned; a missing parameter is
        // passed on as null.
        val rootFragmentPath = intent.getStringExtra(ROOT_FRAGMENT_PATH_KEY) ?: return null
        val rootFragmentParam = intent.getStringExtra(ROOT_FRAGMENT_PARAM_KEY)
        return PageNavigator.findRootFragment(rootFragmentPath, rootFragmentParam)
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val ROOT_FRAGMENT_PATH_KEY = "ROOT_FRAGMENT_PATH_KEY"
        const val ROOT_FRAGMENT_PARAM_KEY = "ROOT_FRAGMENT_PARAM_KEY"
    }
}
