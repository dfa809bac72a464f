/*
 * Serializable request model holding one user id, serialized under "id".
 */
package tv.solrozo.components.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserInfoQueries(

    @SerialName("id")
    val id: Int,

    ) : BaseModel()
