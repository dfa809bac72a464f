/*
 * Copies the bundled assets under resources/local into the work resources directory on a
 * background thread, and exposes the outcome as a volatile state that other threads can poll. The
 * copy runs when the stored version is below the code's version, and on every call in debug
 * builds. The stored version is raised only after a copy succeeds, so a failed copy is tried again
 * on the next prepareCreateResources call.
 */
package tv.solrozo.main.base

import tv.solrozo.base.BaseApplication
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.copyResources

private const val ASSET_LOCAL_DIR = "resources/local"

/**
 * Raising this value makes installs whose stored version is lower copy the assets again.
 */
private const val CREATE_RESOURCES_VERSION_CODE = 1

object ResourceManager {

    @Volatile
    var copyAssetResourcesState = CopyAssetResourcesState.NONE
        private set

    private fun startCopyCreateResources() {
        this.copyAssetResourcesState = CopyAssetResourcesState.NONE
        val application = BaseApplication.instance
        application.threadPoolExecutor.execute {
            try {
                val assetManager = application.assets
                copyResources(assetManager, ASSET_LOCAL_DIR, FileManager.workResourcesLocalDir, true)
                this.copyAssetResourcesState = CopyAssetResourcesState.SUCCEED
                application.settings.createResourceVersion = CREATE_RESOURCES_VERSION_CODE
            } catch (exception: Throwable) {
                exception.printStackTrace()
                this.copyAssetResourcesState = CopyAssetResourcesState.FAILED
            }
        }
    }

    fun prepareCreateResources() {
        val application = BaseApplication.instance
        if (application.settings.createResourceVersion < CREATE_RESOURCES_VERSION_CODE || application.debug) {
            this.startCopyCreateResources()
        } else {
            this.copyAssetResourcesState = CopyAssetResourcesState.SUCCEED
        }
    }

}
