package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * description ：按分类请求图库歌曲列表
 */
class GallerySongRequest(tagId: Int, val start: Int) : BaseAccountRequest(
    getAppApiBaseUrl(), "solrozo/audio/classify/list",
    body = GallerySongRequestBody(tagId, start)
)
