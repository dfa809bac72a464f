/*
 * Builds an account request to "solrozo/equally", sending the id, scene type and current renderer
 * version as queries.
 */
package tv.solrozo.main.create.component

import tv.solrozo.main.base.BaseAccountRequest
import tv.solrozo.renderer.base.core.RenderContext

class VideoEquallyRequest (id: Int, sceneType: Int) : BaseAccountRequest(
    "solrozo/equally",
    queries = VideoEquallyRequestQueries(
        id = id,
        scene_type = sceneType,
        render_version = RenderContext.version
    )
)
