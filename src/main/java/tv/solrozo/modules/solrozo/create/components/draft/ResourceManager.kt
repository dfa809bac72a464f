/*
 * Copies the bundled resources/local assets into the local directory on the shared thread pool,
 * publishing progress in a volatile state.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.utils.copyAssetDir
import tv.solrozo.modules.solrozo.SolrozoSettings
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager

internal object ResourceManager {

    @Volatile
    var assetCopyState: CopyAssetResourcesState = CopyAssetResourcesState.None

    fun ensureAssetResources(settings: SolrozoSettings) {
        // Only a non-main process with version 3 already recorded skips the copy; the main process
        // recopies on every call.
        if (settings.createResourceVersion >= 3 && !BaseApplication.instance.isMainProcess) {
            assetCopyState = CopyAssetResourcesState.Succeed
        } else {
            copyAssetResourcesInBackground(settings)
        }
    }

    private fun copyAssetResourcesInBackground(settings: SolrozoSettings) {
        // Set before queuing, so readers see Preparing instead of None while the task waits.
        assetCopyState = CopyAssetResourcesState.Preparing
        val task = Runnable {
            copyAssetResources(settings)
        }
        BaseApplication.instance.threadPoolExecutor.execute(task)
    }

    private fun copyAssetResources(settings: SolrozoSettings) {
        try {
            val assetManager = BaseApplication.instance.assets
            assetManager.copyAssetDir("resources/local", SolrozoFileManager.getLocalDir(), true)
            assetCopyState = CopyAssetResourcesState.Succeed
            // Written only after a successful copy, so a failure keeps the old version and a later
            // call copies again.
            settings.createResourceVersion = 3
        } catch (e: Throwable) {
            e.printStackTrace()
            assetCopyState = CopyAssetResourcesState.Failed
        }
    }
}
