/*
 * Reads models back from text files that FileManager locates, using either the saved path or the
 * cache path for a class. Each lookup has a throwing form and an OrNull form. The OrNull form
 * turns any failure, whether a missing file or content that cannot be parsed, into null.
 */
package tv.solrozo.main.io

import tv.solrozo.base.BaseModel
import java.io.File
import kotlin.reflect.KClass

object ModelReader {
    /**
     * Reads the whole file into memory and passes the text to BaseModel.create, so a missing file
     * makes readText throw.
     */
    fun <T : BaseModel> read(path: File, modelClass: KClass<T>): T {
        return BaseModel.create(modelClass, path.readText())
    }

    fun <T : BaseModel> readOrNull(path: File, modelClass: KClass<T>): T? {
        return try {
            read(path, modelClass)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Checks only that the file is present, not that its content can be parsed.
     */
    fun <T : BaseModel> isExists(modelClass: KClass<T>): Boolean {
        return FileManager.getModelPath(modelClass).exists()
    }

    fun <T : BaseModel> load(modelClass: KClass<T>): T {
        return read(FileManager.getModelPath(modelClass), modelClass)
    }

    fun <T : BaseModel> loadOrNull(modelClass: KClass<T>): T? {
        return try {
            read(FileManager.getModelPath(modelClass), modelClass)
        } catch (e: Throwable) {
            null
        }
    }

    fun <T : BaseModel> isCacheExists(modelClass: KClass<T>): Boolean {
        return FileManager.getModelCachePath(modelClass).exists()
    }

    fun <T : BaseModel> loadFromCache(modelClass: KClass<T>): T {
        return read(FileManager.getModelCachePath(modelClass), modelClass)
    }

    fun <T : BaseModel> loadFromCacheOrNull(modelClass: KClass<T>): T? {
        return try {
            loadFromCache(modelClass)
        } catch (e: Throwable) {
            null
        }
    }
}
