/*
 * Builds an account request whose queries pair a template type's value with the renderer version.
 */
package tv.solrozo.main.create.component

import tv.solrozo.main.base.BaseAccountRequest
import tv.solrozo.renderer.base.core.RenderContext

/**
 * render_version is read from RenderContext each time an instance is constructed.
 */
class GetRenderTemplateListRequest(
    type: RenderTemplateType
): BaseAccountRequest(
    path = "solrozo/getRendererParame",
    queries = GetRenderTemplateListRequestQueries(
        type = type.value,
        render_version = RenderContext.version
    )
)
