package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * description ：图库音乐搜索请求
 */
class GallerySongSearchRequest(name: String, val start: Int) : BaseAccountRequest(
    getAppApiBaseUrl(), "solrozo/audio/classify/search",
    body = GallerySongSearchRequestBody(name, start)
)
