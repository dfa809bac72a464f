/*
 * Serializable account model that pairs a numeric id with a token string.
 */
package tv.solrozo.main.base

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
data class Account(
    val id: Int,
    val token: String,
) : BaseModel()
