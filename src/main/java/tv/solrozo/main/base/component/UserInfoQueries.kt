/*
 * Carries the user id as the serializable query parameters of a user-info request.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserInfoQueries(val id: Int) : BaseModel()
