/*
 * An account request to the getBannerList path on apiBaseUrl that sends the banner type's integer
 * value.
 */
package tv.solrozo.modules.main.components

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class GetBannerListRequest(val bannerType: BannerType) : BaseAccountRequest(
    baseUrl = apiBaseUrl,
    path = "solrozo/getBannerList",
    body = GetBannerListRequestBody(bannerType.value)
)
