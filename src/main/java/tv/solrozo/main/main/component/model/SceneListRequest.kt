/*
 * Account request to solrozo/sceneList whose queries carry the given video's id and type.
 */
package tv.solrozo.main.main.component.model

import tv.solrozo.main.base.BaseAccountRequest
import tv.solrozo.main.base.model.Video

internal class SceneListRequest(
    scene: Video
) : BaseAccountRequest("solrozo/sceneList", queries = SceneListQueries(scene.id, scene.type))
