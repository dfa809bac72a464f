/*
 * Serializable id and token of the signed-in user, stored and reloaded by AccountManager.
 */
package tv.solrozo.base.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
data class Account(val id: Int, val token: String): BaseModel()
