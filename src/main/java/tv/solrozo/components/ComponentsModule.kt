/*
 * Lifecycle hooks for the components module, where only app creation does work. On creation it
 * sets the video player's cache to a file in the shared temp directory and initialises Kwai auth
 * with the application. The activity, attach, context and resize hooks are left empty.
 */
package tv.solrozo.components

import android.app.Activity
import android.app.Application
import android.content.Context
import com.kwai.auth.KwaiAuthAPI
import tv.solrozo.base.BaseAppModule
import tv.solrozo.base.io.FileManager
import tv.solrozo.components.ui.video.ExoPlayerView
import java.io.File

object ComponentsModule : BaseAppModule<ComponentsSettings, ComponentsConfig>() {
    override fun onActivityAttached(activity: Activity) {
    }

    override fun onAppCreated(application: Application) {
        ExoPlayerView.setCacheDirectory(
            File(
                FileManager.tempDir,
                "exo_cache.mp4"
            )
        )

        KwaiAuthAPI.init(application)
    }

    override fun onAppAttached(application: Application) {
    }

    override fun onContextAttached(context: Context) {
    }

    override fun onWindowResized(width: Int, height: Int) {
    }
}
