/*
 * Serializable base for models that convert to and from JSON with kotlinx.serialization, always
 * using the shared configuration from baseJson(). Instance methods pick the serializer from the
 * runtime class, so a subclass encodes its own fields. The companion offers reified decoders for
 * call sites that know the type, KClass decoders for those that do not, and OrNull variants that
 * turn any failure into null.
 */
package tv.solrozo.base

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import kotlin.reflect.KClass
import kotlin.reflect.full.createType
import org.json.JSONException
import org.json.JSONObject

@Serializable
open class BaseModel : java.io.Serializable {
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject {
        // Round-trips through the encoded string; throws JSONException if that string is not a
        // JSON object.
        return JSONObject(toJsonString())
    }

    fun toJsonObject(): JsonObject {
        // Using this::class rather than BaseModel means a subclass is encoded with its own
        // serializer; the cast fails if the encoding is not an object.
        return baseJson().encodeToJsonElement(serializer(this::class.createType()), this) as JsonObject
    }

    fun toJsonString(): String {
        return baseJson().encodeToString(serializer(this::class.createType()), this)
    }

    companion object {
        inline fun <reified T : BaseModel> fromJson(jsonString: String): T {
            val json = baseJson()
            // Reified T lets the serializer be resolved at the call site, and looking it up
            // through serializersModule also finds contextual serializers registered in baseJson.
            val serializer = json.serializersModule.serializer<T>()
            return json.decodeFromString(serializer, jsonString)
        }

        inline fun <reified T : BaseModel> fromJsonElement(jsonElement: JsonElement): T {
            val json = baseJson()
            val serializer = json.serializersModule.serializer<T>()
            return json.decodeFromJsonElement(serializer, jsonElement)
        }

        @OptIn(ExperimentalSerializationApi::class)
        inline fun <reified T : BaseModel> parseArray(jsonString: String): Array<T> {
            val json = baseJson()
            val serializer = json.serializersModule.serializer<T>()
            // ArraySerializer needs the element KClass to create a typed Array<T> at runtime.
            return json.decodeFromString(ArraySerializer(T::class, serializer), jsonString)
        }

        @OptIn(ExperimentalSerializationApi::class)
        inline fun <reified T : BaseModel> parseArrayElement(jsonElement: JsonElement): Array<T> {
            val json = baseJson()
            val serializer = json.serializersModule.serializer<T>()
            return json.decodeFromJsonElement(ArraySerializer(T::class, serializer), jsonElement)
        }

        inline fun <reified T : BaseModel> parseList(jsonElement: JsonElement): List<T> {
            val json = baseJson()
            val serializer = json.serializersModule.serializer<T>()
            return json.decodeFromJsonElement(ListSerializer(serializer), jsonElement)
        }

        inline fun <reified T : BaseModel> parseOrNull(jsonString: String): T? {
            return try {
                val json = baseJson()
                // The nullable serializer makes a JSON null decode to null instead of throwing;
                // catching Throwable maps malformed input or a missing serializer to null as well.
                json.decodeFromString(json.serializersModule.serializer<T?>(), jsonString)
            } catch (e: Throwable) {
                null
            }
        }

        inline fun <reified T : BaseModel> parseElementOrNull(jsonElement: JsonElement): T? {
            return try {
                val json = baseJson()
                json.decodeFromJsonElement(json.serializersModule.serializer<T?>(), jsonElement)
            } catch (e: Throwable) {
                null
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : BaseModel> fromJsonElementClass(clazz: KClass<T>, jsonElement: JsonElement): T {
            // Decoding through a serializer built from KType yields Any?, hence the unchecked
            // cast.
            return baseJson().decodeFromJsonElement(serializer(clazz.createType()), jsonElement) as T
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : BaseModel> fromJsonClass(clazz: KClass<T>, jsonString: String): T {
            return baseJson().decodeFromString(serializer(clazz.createType()), jsonString) as T
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : BaseModel> parseArrayClass(clazz: KClass<Array<T>>, jsonString: String): Array<T> {
            // clazz is the array class, such as Array<Foo>::class; arraySerializerOf derives the
            // element serializer from it.
            return baseJson().decodeFromString(arraySerializerOf(clazz), jsonString)
        }

        @InternalSerializationApi
        @Suppress("UNCHECKED_CAST")
        fun <T : BaseModel> parseArrayElementClass(clazz: KClass<Array<T>>, jsonElement: JsonElement): Array<T> {
            return baseJson().decodeFromJsonElement(arraySerializerOf(clazz), jsonElement)
        }

        @OptIn(ExperimentalSerializationApi::class)
        @Suppress("UNCHECKED_CAST")
        private fun <T : BaseModel> arraySerializerOf(clazz: KClass<Array<T>>): KSerializer<Array<T>> {
            // componentType of Foo[] is Foo; for a class that is not an array it is null and this
            // line throws.
            val elementClass = clazz.java.componentType.kotlin as KClass<T>
            return ArraySerializer(elementClass, serializer(elementClass.createType()) as KSerializer<T>)
        }

        fun <T : BaseModel> parseClassOrNull(clazz: KClass<T>, jsonString: String): T? {
            return try {
                // Any exception from fromJsonClass, including a type with no serializer, becomes
                // null.
                fromJsonClass(clazz, jsonString)
            } catch (e: Throwable) {
                null
            }
        }
    }
}
