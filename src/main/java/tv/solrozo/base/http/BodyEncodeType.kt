/*
 * Body encoders usable as functions: each takes a model and optional media type and returns an
 * OkHttp body.
 */
package tv.solrozo.base.http

import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import tv.solrozo.base.BaseModel

enum class BodyEncodeType : Function2<BaseModel, MediaType?, RequestBody> {
    JSON {
        override fun invoke(body: BaseModel, mediaType: MediaType?): RequestBody {
            val json = body.toJsonString()
            var targetMediaType = mediaType
            if (targetMediaType == null) {
                targetMediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
            }
            // With no media type given, the JSON body is sent as UTF-8 JSON.
            return RequestBody.create(targetMediaType, json)
        }
    },
    FORM {
        override fun invoke(body: BaseModel, mediaType: MediaType?): RequestBody {
            var targetMediaType = mediaType
            if (targetMediaType == null) {
                targetMediaType = "application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull()
            }
            // Only the charset of the media type is used here, falling back to UTF-8.
            val formBuilder = FormBody.Builder(targetMediaType?.charset() ?: Charsets.UTF_8)
            for (entry in body.toJsonObject()) {
                val value = entry.value
                // Each top-level field becomes one form field from its primitive text, e.g.
                // {"a":1,"b":"x"} gives a=1&b=x; a JSON null is sent as "null", and a nested
                // object or array makes jsonPrimitive throw.
                formBuilder.add(entry.key, value.jsonPrimitive.content)
            }
            return formBuilder.build()
        }
    }
}
