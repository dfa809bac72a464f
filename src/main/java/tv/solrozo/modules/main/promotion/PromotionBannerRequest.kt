/*
 * Account request to the app API's share-task finish award list path, with PageQuery(1) as its
 * queries.
 */
package tv.solrozo.modules.main.promotion

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl
import tv.solrozo.modules.main.activity.PageQuery

class PromotionBannerRequest : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/share/task/finish/award/list",
    queries = PageQuery(1),
)
