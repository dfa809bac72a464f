/*
 * Serializable holder for a session token plus temporary secret id and key.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
data class GetCosKeyResponseCredentials(
    val sessionToken: String,
    val tmpSecretId: String,
    val tmpSecretKey: String
) : BaseModel()
