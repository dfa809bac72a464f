/*
 * Gives the main module's files and cache directories, each resolved from the application context.
 */
package tv.solrozo.modules.main.components

import tv.solrozo.base.BaseApplication
import java.io.File

internal object MainFileManager {
    fun getMainDir(): File {
        return BaseApplication.instance.applicationContext.resolveMainDir()
    }

    fun getMainCacheDir(): File {
        return BaseApplication.instance.applicationContext.resolveMainCacheDir()
    }
}
