/*
 * Resolves the app's storage locations from BaseApplication.app's context: internal files and
 * cache directories, external cache, files, DCIM and storage roots, and per-module, per-model and
 * temp paths. The sub-directory helpers create their directory on each call, so callers get a path
 * that exists, while plain getters such as filesDir and dcimDir only return a location. Temp
 * helpers name a File but never create it.
 */
package tv.solrozo.base.io

import android.os.Environment
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.base.BaseModule
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.UUID
import kotlin.reflect.KClass

object FileManager {
    /** The object itself, for callers that read X.instance. */
    val instance get() = this

    fun getAppCacheDir(): File = BaseApplication.app.applicationContext.getAppCacheDir()
    fun getAppCacheSubDir(dirname: String): File = File(getAppCacheDir(), dirname)
        .also { it.ensureDirExists() }
    val cacheDir get() = BaseApplication.app.applicationContext.cacheDir
    /**
     * Prefers external cache storage and falls back to the internal cache directory when
     * externalCacheDir is null, e.g. when no external storage is available.
     */
    fun getCacheSubDir(dirname: String): File = File(externalCacheDir ?: cacheDir, dirname)
        .also { it.ensureDirExists() }
    val dcimDir: File get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    val externalCacheDir: File? get() = BaseApplication.app.applicationContext.externalCacheDir
    val externalFilesDir: File? get() = BaseApplication.app.applicationContext.getExternalFilesDir("")

    val filesDir get() = BaseApplication.app.applicationContext.filesDir
    fun getModelCacheFile(modelClass: KClass<out BaseModel>): File =
        BaseApplication.app.applicationContext.getModelCacheFile(modelClass)
    fun getModelFile(modelClass: KClass<out BaseModel>): File =
        BaseApplication.app.applicationContext.getModelFile(modelClass)
    val modelCacheDir: File get() = BaseApplication.app.applicationContext.getModelCacheDir()
    val modelDir: File get() = BaseApplication.app.applicationContext.getModelDir()
    fun getModuleCacheDir(module: BaseModule) = File(getAppCacheDir(), module.getLocalDirName())
        .also { it.ensureDirExists() }
    fun getModuleCacheSubDir(module: BaseModule, dirname: String): File = File(getModuleCacheDir(module), dirname)
        .also { it.ensureDirExists() }
    fun getModuleFilesDir(module: BaseModule) = File(filesDir, module.getLocalDirName())
        .also { it.ensureDirExists() }
    /**
     * Trims one trailing slash from parent and one leading slash from filename before joining,
     * e.g. ("a/", "/b", "txt") gives "a/b.txt" and an empty ext gives "a/b".
     */
    fun buildPath(parent: String, filename: String, ext: String = ""): String {
        val path = "${parent.removeSuffix("/")}/${filename.removePrefix("/")}"
        if (ext.isNotEmpty()) return "$path.$ext"
        return path
    }

    /**
     * A random UUID name keeps temp names from clashing.
     */
    fun newTempFile(): File = File(tempDir, UUID.randomUUID().toString())
    fun newTempFileWithExt(ext: String): File = File(tempDir, "${UUID.randomUUID()}.$ext")

    /**
     * Null unless the shared storage state is MEDIA_MOUNTED.
     */
    val externalStorageDir: File? get() = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
        Environment.getExternalStorageDirectory() else null
    val tempDir: File get() = BaseApplication.app.applicationContext.getTempDir()
    fun getTempFile(fileName: String): File = File(tempDir, fileName)

    /**
     * Looks for a removable SD card mount point in the output of `mount`.
     * */
    val externalSdCard: File? get() {
        // Takes the second space-separated field of the first mount line naming extSdCard or
        // sdcard1 that is an existing directory; no such line, or any exception, gives null.
        try {
            val process = Runtime.getRuntime().exec("mount")
            BufferedReader(InputStreamReader(process.inputStream)).use {
                var line: String
                while (it.readLine().also { l -> line = l } != null) {
                    if (line.contains("extSdCard") || line.contains("sdcard1")) {
                        val parts = line.split(" ")
                        if (parts.size < 2) continue
                        File(parts[1]).apply {
                            if (this.isDirectory) return this
                        }
                    }
                }
                return null
            }
        } catch (e: Exception) {
            return null
        }
    }
}
