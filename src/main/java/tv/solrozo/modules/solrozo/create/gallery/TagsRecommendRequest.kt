/*
 * Sends images and an optional seq (empty by default), wrapped in TagRecommendReqBody, to the tag
 * recommend submit path.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class TagsRecommendRequest(images:List<String>,seq:String=""):BaseAccountRequest(
    getAppApiBaseUrl(),
    path ="solrozo/audio/tags/recommend/submit",
    body = TagRecommendReqBody(images,seq)
    )
