/*
 * Response status code and nullable message, decoded from JSON.
 */
package tv.solrozo.network

import kotlinx.serialization.Serializable

@Serializable
data class ResponseMeta(
    val msg: String?,
    val status: Int
)
