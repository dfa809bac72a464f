package tv.solrozo.base.io

import tv.solrozo.base.BaseModel
import java.io.File
import kotlin.reflect.KClass

object ModelReader {
    /** The object itself, for callers that read X.instance. */
    val instance get() = this

    /**
     * The store entry always wins; the model file is read only when the store has no entry.
     */
    open fun <T: BaseModel> loadModel(kc: KClass<T>): T? {
        val json = modelCacheStore.decodeString(kc.simpleName!!)
        if (null == json) {
            // Not in the store yet: read the model file, move it into the store and drop the file
            val model = runOrNull { parseModelFile(FileManager.getModelCacheFile(kc), kc) }
            if (model != null) saveToModelCache(model)
            // The file is removed even if parsing failed, so a broken file is dropped after one
            // attempt. The store entry just written is kept.
            ModelWriter.deleteModelCache(kc, false)
            return model
        } else return BaseModel.fromJsonClass(kc, json)
    }
    open fun <T: BaseModel> loadPersistedModel(kc: KClass<T>): T? {
        val json = modelStore.decodeString(kc.simpleName!!)
        if (null == json) {
            // Not in the store yet: read the model file, move it into the store and drop the file
            val model = runOrNull { parseModelFile(FileManager.getModelFile(kc), kc) }
            if (model != null) saveToModelStore(model)
            ModelWriter.delete(kc, false)
            return model
        } else return BaseModel.fromJsonClass(kc, json)
    }

    open fun <T: BaseModel> parseModelFile(file: File, kc: KClass<T>) = BaseModel.fromJsonClass(kc, file.readText())

    /**
     * @param path File(Model File, path)
     * @param kc 类名
     * */
    open fun <T: BaseModel> loadDraft(draftId: String, path: File, kc: KClass<T>): T? {
        val json = modelDraftStore.decodeString(draftId)
        if (null == json) {
            // Unlike the model files, the draft file is left in place after it is copied into the
            // store.
            val model = runOrNull { parseModelFile(path, kc) }
            if (model != null) {
                modelDraftStore.encode(draftId, model.toJsonString())
            }
            return model
        } else return BaseModel.fromJsonClass(kc, json)
    }

    open fun <T: BaseModel> loadModelFromPath(path: File, kc: KClass<T>): T? {
        // Absolute path is the key, so relative paths to the same file resolve to one entry.
        val key = path.absolutePath
        val json = modelMediaStore.decodeString(key)
        if (null == json) {
            val model = runOrNull { parseModelFile(path, kc) }
            if (model != null) {
                modelMediaStore.encode(key, model.toJsonString())
            }
            return model
        } else return BaseModel.fromJsonClass(kc, json)
    }

    open fun <T: BaseModel> loadModelByKey(key: String, kc: KClass<T>): T? {
        val json = modelStore.decodeString(key)
        if (null == json) {
            val model = runOrNull { parseModelFile(File(FileManager.modelDir, key), kc) }
            // Stored under the class name, as loadPersistedModel reads it: the callers move an old
            // file kept under a custom key into the class's entry.
            if (model != null) saveToModelStore(model)
            File(FileManager.modelDir, key).delete()
            return model
        } else return BaseModel.fromJsonClass(kc, json)
    }
}
