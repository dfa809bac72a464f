/*
 * Serializable record with id, name and image required; the numeric fields fall back to 0 when
 * absent.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SceneModel(
    val id: String,
    val name: String,
    val image: String,
    val scene_type: Int = 0,
    val price: Int = 0,
    val duration: Int = 0,
    val max_user_count: Int = 0
): BaseModel()
