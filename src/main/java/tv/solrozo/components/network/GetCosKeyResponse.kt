/*
 * Serializable response carrying temporary COS credentials along with their start and expiry
 * times.
 */
package tv.solrozo.components.network

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
data class GetCosKeyResponse(
    val expiredTime: Long,
    val credentials: GetCosKeyResponseCredentials,
    val startTime: Long,
) : BaseModel()
