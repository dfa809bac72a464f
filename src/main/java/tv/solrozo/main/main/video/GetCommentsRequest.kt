package tv.solrozo.main.main.video

import tv.solrozo.main.base.BaseAccountRequest

/**
 * The limit is always 50. Callers choose only the scene and the start.
 */
class GetCommentsRequest(
    sceneId: Int, sceneType: Int, start: Int
) : BaseAccountRequest("solrozo/getComments", queries = GetCommentsQueries(sceneId, sceneType, start, 50)) {
}
