/*
 * Serializable request body asking for a draft to be rendered; render_version is filled from
 * RenderContext.version when callers omit it.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.base.core.RenderContext

@Serializable
class RenderWorkRequestBody(
    val draft_id: Int,  // 草稿的ID
    val sing: Boolean?,
    val definition_type: Int,  // 分辨率
    val shape: Int,
    val render_version: String = RenderContext.version
) : BaseModel()
