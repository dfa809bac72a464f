/*
 * Serializable body that carries one user id in the user_id field.
 */
package tv.solrozo.components.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class BlackListRequestBody(val user_id : Int) : BaseModel()
