/*
 * Serializable response model holding temporary credentials together with their start and expiry
 * times.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
data class GetCosKeyResponse(
    val expiredTime: Long,
    val credentials: GetCosKeyResponseCredentials,
    val startTime: Long
) : BaseModel()
