/*
 * Shows a single WebViewFragment for the url passed in the launching intent's extras.
 */
package tv.solrozo.main

import android.os.Bundle
import tv.solrozo.base.RootScreenFragment
import tv.solrozo.base.router
import tv.solrozo.main.main.login.WebViewArguments
import tv.solrozo.main.main.login.WebViewFragment

class PrivacyActivity : BaseAppActivity() {

    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so url is already there if the base class builds the root
        // fragment during that call.
        url = kotlin.run {
            intent.extras?.getString("url")
        }
        super.onCreate(savedInstanceState)
    }

    override fun createRootFragment(): RootScreenFragment {
        // A missing url becomes an empty string in the fragment arguments.
        return router.createFragment(WebViewFragment::class.java, WebViewArguments(url ?: "").toJsonString()) as RootScreenFragment
    }

}
