/*
 * Serializable BaseModel holding a scene category's id, name, count, seq and top flag.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SceneCategory(
    val id: Int,
    val name: String,
    val count: Int,
    val seq: Int,
    val top: Boolean,
) : BaseModel()
