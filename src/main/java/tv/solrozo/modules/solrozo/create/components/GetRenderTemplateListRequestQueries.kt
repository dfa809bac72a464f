/*
 * Serializable query parameters for the render template list request.
 */
package tv.solrozo.modules.solrozo.create.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.base.core.RenderContext

@Serializable
class GetRenderTemplateListRequestQueries(
    val template_type: Int,
    val renderer_type: List<Int>,
    val renderer_version: String = RenderContext.version
) : BaseModel()
