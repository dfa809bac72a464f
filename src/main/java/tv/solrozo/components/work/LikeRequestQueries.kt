/*
 * Serializable model whose two integers are serialized under their snake_case property names.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LikeRequestQueries(
    val scene_id: Int, // 作品id
    val scene_type: Int // 作品类型
) : BaseModel()
