/*
 * Context extensions that look up the main module's files and cache directories through
 * FileManager, keyed by MainModule's instance.
 */
@file:JvmName("MainFileManagerKt")

package tv.solrozo.modules.main.components

import android.content.Context
import tv.solrozo.base.io.FileManager
import tv.solrozo.modules.main.MainModule
import java.io.File

internal fun Context.resolveMainDir(): File {
    return FileManager.getModuleFilesDir(MainModule.instance)
}

internal fun Context.resolveMainCacheDir(): File {
    return FileManager.getModuleCacheDir(MainModule.instance)
}
