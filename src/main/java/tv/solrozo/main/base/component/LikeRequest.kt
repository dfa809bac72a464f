/*
 * Like request sending the video's id and type as query values.
 */
package tv.solrozo.main.base.component

import tv.solrozo.main.base.BaseAccountRequest
import tv.solrozo.main.base.model.Video

class LikeRequest(video: Video) : BaseAccountRequest("solrozo/like", queries = LikeRequestQueries(video.id, video.type))
