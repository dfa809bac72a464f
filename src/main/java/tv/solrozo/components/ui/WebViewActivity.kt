/*
 * Opens a ScreenActivity whose root fragment is a WebViewFragment. start puts the fragment's class
 * name and a bundle holding the url, as WebViewArguments JSON, into the intent extras; the
 * activity supplies its layout and the container the fragment goes into.
 */
package tv.solrozo.components.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import tv.solrozo.base.screen.ScreenActivity
import tv.solrozo.components.R

/**
 * Opens a url in a WebViewFragment on its own screen stack.
 */
class WebViewActivity : ScreenActivity() {
    override fun getLayoutId(): Int = R.layout.components_activity_web_view

    override fun getContainerId(): Int = R.id.fragmentContainer

    override fun getAuxiliaryId(): Int = 0

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            // The fragment is passed by class name.
            intent.putExtra(ROOT_FRAGMENT_CLASS_NAME_KEY, WebViewFragment::class.java.name)
            intent.putExtra(
                ROOT_FRAGMENT_ARGUMENTS_KEY,
                bundleOf("FRAGMENT_JSON_PARAM_KEY" to WebViewArguments(url).toJsonString())
            )
            // The intent needs FLAG_ACTIVITY_NEW_TASK when the caller's context is not an
            // Activity, for example the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
