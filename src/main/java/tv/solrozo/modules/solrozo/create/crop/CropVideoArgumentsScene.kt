/*
 * Serializable BaseModel describing a scene by integer id, a collected flag and a User that may be
 * null.
 */
package tv.solrozo.modules.solrozo.create.crop

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.user.User

@Serializable
class CropVideoArgumentsScene(
    val id: Int,
    val collected: Boolean,
    val user: User?
): BaseModel()
