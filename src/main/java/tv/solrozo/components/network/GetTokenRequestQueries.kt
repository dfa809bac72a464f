/*
 * Serializable request parameters carrying an integer type and a string key.
 */
package tv.solrozo.components.network

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetTokenRequestQueries(
    val type: Int,
    val key: String
): BaseModel()
