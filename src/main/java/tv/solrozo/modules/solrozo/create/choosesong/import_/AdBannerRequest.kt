/*
 * Account request that fetches banners for a show position, sending that position's numeric value
 * to advertiser/internal/get on the app API base URL.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class AdBannerRequest(
    type: AdvertiserShowPosition
) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "advertiser/internal/get",
    body = AdBannerRequestBody(type.position)
)
