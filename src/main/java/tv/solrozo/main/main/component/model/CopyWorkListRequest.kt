/*
 * Builds the request that asks apiBaseUrl's solrozo/equallyList for entries tied to one scene.
 */
package tv.solrozo.main.main.component.model

import tv.solrozo.main.base.model.Video
import tv.solrozo.base.http.BaseRequest
import tv.solrozo.base.http.apiBaseUrl

/**
 * The page argument fills the start field unchanged, and limit is fixed at 50.
 */
internal class CopyWorkListRequest(
    scene: Video, page: Int
): BaseRequest(
    baseUrl = apiBaseUrl, path = "solrozo/equallyList",
    queries = CopyWorkListQueries(scene.id, scene.type, page, 50))
