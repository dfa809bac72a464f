/*
 * Serializable response that carries one user together with a list of that response's videos.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.User
import tv.solrozo.main.base.model.Video

@Serializable
class UserVideoResponse(val user: User, val scene: List<Video>) : BaseModel()
