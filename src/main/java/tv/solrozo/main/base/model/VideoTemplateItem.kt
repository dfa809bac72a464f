/*
 * Serializable model pairing a VideoTemplate scene with a User, built on BaseModel.
 */
package tv.solrozo.main.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.user.User

@Serializable
data class VideoTemplateItem(
    val scene: VideoTemplate,
    val user: User
): BaseModel()
