/*
 * Adds persistence shortcuts to BaseModel. Instances save or cache themselves through ModelWriter,
 * and companion calls that take a model class delete through ModelWriter or load through
 * ModelReader. The file location depends only on the class, so every instance of a class shares
 * one saved file and one cached file.
 */
package tv.solrozo.main.io

import tv.solrozo.base.BaseModel
import kotlin.reflect.KClass

fun BaseModel.save() {
    ModelWriter.save(this)
}

fun BaseModel.cache() {
    ModelWriter.cache(this)
}

fun BaseModel.Companion.delete(modelClass: KClass<out BaseModel>):Boolean {
    return ModelWriter.delete(modelClass)
}

fun BaseModel.Companion.deleteCache(modelClass: KClass<out BaseModel>): Boolean {
    return ModelWriter.deleteCache(modelClass)
}

fun BaseModel.Companion.load(modelClass: KClass<out BaseModel>): BaseModel {
    return ModelReader.load(modelClass)
}

fun BaseModel.Companion.loadOrNull(modelClass: KClass<out BaseModel>): BaseModel? {
    return ModelReader.loadOrNull(modelClass)
}

fun BaseModel.Companion.loadFromCache(modelClass: KClass<out BaseModel>): BaseModel {
    return ModelReader.loadFromCache(modelClass)
}

fun BaseModel.Companion.loadFromCacheOrNull(modelClass: KClass<out BaseModel>): BaseModel? {
    return ModelReader.loadFromCacheOrNull(modelClass)
}

private fun <T> tryBlock(block: () -> T?): T? {
    return try {
        block()
    } catch (e: Throwable) {
        null
    }
}
