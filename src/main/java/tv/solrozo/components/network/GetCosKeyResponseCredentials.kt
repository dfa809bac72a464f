/*
 * Serializable holder for a session token plus a temporary secret id and key.
 */
package tv.solrozo.components.network

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
data class GetCosKeyResponseCredentials(
    val sessionToken: String,
    val tmpSecretId: String,
    val tmpSecretKey: String,
) : BaseModel()
