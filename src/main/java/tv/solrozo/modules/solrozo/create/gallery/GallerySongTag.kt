/*
 * Serializable song tag whose optional children list holds nested tags, so tags form a tree.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GallerySongTag(
    val id: Int,
    val name: String,
    // 子标签，可为 null
    val children: List<GallerySongTag>? = null
) : BaseModel()
