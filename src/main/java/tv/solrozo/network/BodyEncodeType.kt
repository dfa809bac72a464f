/*
 * Encodes a model into an OkHttp request body, either as JSON text or as URL-encoded form fields;
 * a given content type overrides each default type.
 */
package tv.solrozo.network

import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import tv.solrozo.base.BaseModel

enum class BodyEncodeType : (BaseModel, MediaType?) -> RequestBody {
    JSON {
        override fun invoke(body: BaseModel, contentType: MediaType?): RequestBody {
            val realContentType = contentType ?: "application/json; charset=UTF-8".toMediaTypeOrNull()
            return body.toJsonString().toRequestBody(realContentType)
        }
    },
    FORM {
        override fun invoke(body: BaseModel, contentType: MediaType?): RequestBody {
            val realContentType = contentType ?: "application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull()
            // The content type's charset decides how form fields are encoded, and UTF-8 is used
            // when it names none.
            val builder = FormBody.Builder(realContentType?.charset() ?: Charsets.UTF_8)
            val bodyElement = body.toJsonObject()
            // Each top-level field becomes one form pair; jsonPrimitive throws for nested objects
            // or arrays, so only flat models can be form-encoded.
            bodyElement.forEach { (key, value) ->
                builder.add(key, value.jsonPrimitive.content)
            }

            return builder.build()
        }
    }
}
