/*
 * Sends a PUT to solrozo/collect with the video's id and type as the body, and carries the account
 * token.
 */
package tv.solrozo.main.base.component

import tv.solrozo.main.base.BaseAccountRequest
import tv.solrozo.main.base.model.Video
import tv.solrozo.network.HTTPMethod

class CollectSceneRequest(scene: Video) : BaseAccountRequest("solrozo/collect", body = CollectSceneRequestQueries(scene.id, scene.type), method = HTTPMethod.PUT)
