/*
 * Account request that sends a scene id and its new tags, as a serializable body, to the tags
 * update path.
 */
package tv.solrozo.components.work

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class SceneTagsSetRequest(sceneId: Int, tags: Array<String>) :
  BaseAccountRequest(baseUrl = appApiBaseUrl, path = "solrozo/scene/tags/update", body = SceneTagsSetRequestBody(sceneId, tags)) {
}
