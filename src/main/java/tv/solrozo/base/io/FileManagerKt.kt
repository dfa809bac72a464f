/*
 * Context extensions that build the app cache, model and temp directories under the internal files
 * and cache directories, creating each directory as it is resolved.
 */
package tv.solrozo.base.io

import android.content.Context
import tv.solrozo.base.BaseModel
import java.io.File
import kotlin.reflect.KClass

/**
 * True when the path already exists, even as a regular file; otherwise the result of mkdirs, false
 * if creation failed.
 */
fun File.ensureDirExists(): Boolean {
    if (!exists()) return mkdirs()
    return true
}

fun Context.getAppCacheDir() = File(filesDir, APP_CACHE_DIR_NAME)
    .also { it.ensureDirExists() }

fun Context.getModelCacheFile(modelClass: KClass<out BaseModel>) = File(getModelCacheDir(), modelClass.simpleName!!)
fun Context.getModelFile(modelClass: KClass<out BaseModel>) = File(getModelDir(), modelClass.simpleName!!)
fun Context.getModelCacheDir() = File(getAppCacheDir(), MODEL_DIR_NAME).also { it.ensureDirExists() }
fun Context.getModelDir() = File(filesDir, MODEL_DIR_NAME).also { it.ensureDirExists() }
fun Context.getTempDir() =  File(cacheDir, TEMP_DIR_NAME).also { it.ensureDirExists() }

const val APP_CACHE_DIR_NAME = "app_cache"
const val MODEL_DIR_NAME = "model"
const val TEMP_DIR_NAME = "temp"
