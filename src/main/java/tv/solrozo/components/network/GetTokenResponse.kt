/*
 * Serializable model that carries a single token string; extends BaseModel.
 */
package tv.solrozo.components.network

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
data class GetTokenResponse(
    val token: String
): BaseModel()
