package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdClickReportRequestBody
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdvertiserShowPosition

/**
 * Reports a click on the ad shown while a work renders; the position is always Rendering.
 */
class AdClickRequest(id: Int) : BaseAccountRequest(
    getAppApiBaseUrl(),
    "advertiser/internal/event/click",
    body = AdClickReportRequestBody(id, AdvertiserShowPosition.Rendering.position)
)
