/*
 * Context extension properties that resolve the components module's storage locations, plus the
 * directory names they use. apkCacheDir and downloadWorkDir are subfolders of moduleDir and create
 * themselves on each read. moduleTempDir returns the module's files directory rather than a cache
 * folder.
 */
package tv.solrozo.components

import android.content.Context
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.io.ensureDirExists
import java.io.File

val Context.moduleDir: File
    get() = FileManager.getModuleCacheDir(ComponentsModule)

val Context.apkCacheDir: File
    get() {
        return File(moduleDir, APK_CACHE_DIR).also {
            it.ensureDirExists()
        }
    }

val Context.moduleTempDir: File
    get() {
        return FileManager.getModuleFilesDir(ComponentsModule)
    }

val Context.downloadWorkDir: File
    get() {
        return File(moduleDir, DOWNLOAD_WORK_DIR).also {
            it.ensureDirExists()
        }
    }

const val THUMBNAIL_DIR = "thumbnail"

const val APP_DIR_NAME = "solrozo"

const val APK_CACHE_DIR = "apk_cache"

const val DOWNLOAD_WORK_DIR = "download_work"
