/*
 * Serializable response pairing one user with a list of scene items; both fields are required.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserVideoResponse(
    val user: UserVideoResponseUser,
    val scene: List<UserVideoResponseItemContent>
) : BaseModel()
