/*
 * Response envelope: an optional JSON payload plus a required meta block with the status.
 */
package tv.solrozo.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ResponseData(
    val data: JsonElement? = null,
    val meta: ResponseMeta
)
