/*
 * Serializable request body that names a draft by id and carries the renderer version to use.
 */
package tv.solrozo.main.create.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.base.core.RenderContext

/**
 * render_version defaults to RenderContext.version, so callers normally pass only draft_id.
 */
@Serializable
class RenderWorkRequestBody(
    val draft_id: Int,
    val render_version: String = RenderContext.version,
) : BaseModel()
