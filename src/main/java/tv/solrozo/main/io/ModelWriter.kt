/*
 * Writes a model's toJsonString output to the saved path or the cache path for its runtime class,
 * and deletes those files.
 */
package tv.solrozo.main.io

import tv.solrozo.base.BaseModel
import java.io.File
import kotlin.reflect.KClass

object ModelWriter {
    fun write(model: BaseModel, path: File) {
        model.toJsonString().writeTo(path)
    }

    fun save(model: BaseModel) {
        write(model, FileManager.getModelPath(model::class))
    }

    fun cache(model: BaseModel) {
        write(model, FileManager.getModelCachePath(model::class))
    }

    /**
     * File.delete returns false, rather than throwing, when no file exists at the path or it
     * cannot be removed.
     */
    fun delete(modelClass: KClass<out BaseModel>): Boolean {
        return FileManager.getModelPath(modelClass).delete()
    }

    fun deleteCache(modelClass: KClass<out BaseModel>): Boolean {
        return FileManager.getModelCachePath(modelClass).delete()
    }
}
