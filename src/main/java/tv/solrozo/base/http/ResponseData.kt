/*
 * Holds a response's optional JSON payload with its required metadata.
 */
package tv.solrozo.base.http

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ResponseData(
    val data: JsonElement? = null,
    val meta: ResponseMeta
)
