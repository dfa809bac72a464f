/*
 * Serializable id and token of the most recent login, kept across logout.
 */
package tv.solrozo.base.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
data class LastLoginAccount(val id: Int, val token: String): BaseModel()
