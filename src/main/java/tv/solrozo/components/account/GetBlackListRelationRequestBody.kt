/*
 * Internal serializable body that carries a single user id in the user_id field.
 */
package tv.solrozo.components.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
internal class GetBlackListRelationRequestBody(val user_id : Int) : BaseModel()
