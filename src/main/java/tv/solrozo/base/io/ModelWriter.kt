/*
 * Writes a model's JSON to its per-class file in the model cache or model directory and deletes
 * those files, by default also removing the class's entry from the matching MMKV store.
 */
package tv.solrozo.base.io

import tv.solrozo.base.BaseModel
import tv.solrozo.libraries.utils.writeText
import java.io.File
import java.io.FileNotFoundException
import kotlin.reflect.KClass

object ModelWriter {
    /** The object itself, for callers that read X.instance. */
    val instance get() = this

    @Throws(FileNotFoundException::class)
    fun saveModel(model: BaseModel) = writeModelToFile(model, FileManager.getModelCacheFile(model::class))
    fun deleteModelCache(modelKClass: KClass<out BaseModel>, fromStore: Boolean = true) {
        FileManager.getModelCacheFile(modelKClass).delete()
        if (fromStore) modelCacheStore.remove(modelKClass.simpleName)
    }
    /**
     * With fromStore = false only the file goes, as ModelReader does after moving a file's model
     * into the store.
     */
    fun delete(modelKClass: KClass<out BaseModel>, fromStore: Boolean = true) {
        FileManager.getModelFile(modelKClass).delete()
        if (fromStore) modelStore.remove(modelKClass.simpleName)
    }
    @Throws(FileNotFoundException::class)
    fun saveModelFile(model: BaseModel) = writeModelToFile(model, FileManager.getModelFile(model::class))

    @Throws(FileNotFoundException::class)
    fun writeModelToFile(model: BaseModel, path: File) {
        model.toJsonString().writeText(path)
    }
}
