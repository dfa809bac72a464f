/*
 * Hooks this module into app lifecycle callbacks. When the app attaches, scene events from
 * SceneManager open the work material page. When a context attaches, it migrates the work
 * directory, prepares asset resources and posts a download start.
 */
package tv.solrozo.modules.solrozo

import android.app.Activity
import android.app.Application
import android.content.Context
import tv.solrozo.base.BaseAppModule
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.ui.video.player.WorkMaterialArguments
import tv.solrozo.components.ui.video.player.WorkMaterialFragment
import tv.solrozo.components.user.User
import tv.solrozo.components.work.SceneManager
import tv.solrozo.components.work.WorkManager
import tv.solrozo.libraries.navigation.Navigator
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.components.draft.ResourceManager

object SolrozoModule : BaseAppModule<SolrozoSettings, SolrozoConfig>() {

    /**
     * Opens WorkMaterialFragment in the given navigator, passing the work id, title, cover URL and
     * optional user as its arguments.
     */
    fun openWorkMaterial(navigator: Navigator?, workId: Int, title: String, coverUrl: String, user: User?) {
        PageNavigator.openFragmentIn(
            navigator,
            WorkMaterialFragment::class.java,
            WorkMaterialArguments(workId = workId, title = title, coverUrl, user = user)
        )
    }

    override fun onActivityAttached(activity: Activity) {}
    override fun onAppCreated(application: Application) {}
    override fun onAppAttached(application: Application) {
        // Replaces any listener already set; faceworkId is converted with toInt before the page
        // opens.
        SceneManager.listener = { navigator, faceworkId, sceneName, cover, sceneCreator ->
            openWorkMaterial(navigator, faceworkId.toInt(), sceneName, cover, sceneCreator)
        }
    }
    override fun onContextAttached(context: Context) {
        // Runs before resource setup and the download start, in this order.
        SolrozoFileManager.migrateWorkDir()
        ResourceManager.ensureAssetResources(settings)
        WorkManager.postStartDownload()
    }
    override fun onWindowResized(width: Int, height: Int) {}
}
