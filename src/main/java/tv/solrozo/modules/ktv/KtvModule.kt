/*
 * Singleton KTV module plugged into the app lifecycle through BaseAppModule, typed with
 * KtvSettings and KtvConfig. Its only active hook is onAppAttached, which starts the assets
 * package download in the main process alone; the other hooks do nothing.
 */
package tv.solrozo.modules.ktv

import android.app.Activity
import android.app.Application
import android.content.Context
import tv.solrozo.base.BaseAppModule
import tv.solrozo.libraries.utils.ProcessUtils
import tv.solrozo.modules.ktv.components.AssetsPackageDownloadManager

/**
 * KTV 模块
 */
object KtvModule : BaseAppModule<KtvSettings, KtvConfig>() {
    // Lets Kotlin and Java callers write KtvModule.instance.
    @JvmField
    val instance = this


    override fun onContextAttached(context: Context) {

    }

    override fun onAppCreated(application: Application) {

    }

    override fun onActivityAttached(activity: Activity) {

    }

    override fun onAppAttached(application: Application) {
        //在子进程中开始就不继续执行了
        if (!ProcessUtils.isMainProcess(application)) {
            return
        }
        AssetsPackageDownloadManager.startDownload()
    }

    override fun onWindowResized(width: Int, height: Int) {

    }

    override fun release() {
        // Cleanup is left entirely to BaseAppModule, since this module holds no state of its own
        // to release.
        super.release()
    }

}
