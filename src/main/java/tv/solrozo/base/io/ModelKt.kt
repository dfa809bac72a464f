/*
 * Opens four MMKV key-value stores and writes a model's JSON into them: the cache and persistent
 * stores are keyed by the model class's simple name, drafts by draft id and media models by the
 * file's absolute path.
 */
package tv.solrozo.base.io

import com.tencent.mmkv.MMKV
import tv.solrozo.base.BaseModel
import java.io.File
import kotlin.reflect.KClass

const val MODEL_CACHE_ID = "modelCache"
const val MODEL_DRAFT_ID = "modelDraft"
const val MODEL_ID = "model"
const val MODEL_MEDIA_ID = "modelMedia"

/**
 * 运行时缓存
 * */
val modelCacheStore: MMKV = MMKV.mmkvWithID(MODEL_CACHE_ID)
val modelDraftStore: MMKV = MMKV.mmkvWithID(MODEL_DRAFT_ID)
/**
 * 持久化Model存储
 * */
val modelStore: MMKV = MMKV.mmkvWithID(MODEL_ID)
val modelMediaStore: MMKV = MMKV.mmkvWithID(MODEL_MEDIA_ID)

fun BaseModel.Companion.delete(modelClass: KClass<out BaseModel>) = modelStore.remove(modelClass.simpleName!!)

fun saveToModelCache(model: BaseModel) = modelCacheStore.encode(model::class.simpleName!!, model.toJsonString())
fun saveToModelStore(model: BaseModel) = modelStore.encode(model::class.simpleName!!, model.toJsonString())
fun saveToModelDraft(model: BaseModel, draftId: String, path: File): Boolean {
    return modelDraftStore.encode(draftId, model.toJsonString())
}
fun saveToModelMedia(model: BaseModel, path: File): Boolean {
    return modelMediaStore.encode(path.absolutePath, model.toJsonString())
}

/**
 * Maps every Throwable, errors included, to null; being inline, a return inside function leaves
 * the caller's function.
 */
inline fun <T> runOrNull(function: () -> T): T? {
    try {
        return function()
    } catch (e: Throwable) {
        return null
    }
}
