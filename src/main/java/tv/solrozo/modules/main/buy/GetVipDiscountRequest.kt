/*
 * Sends the scenario's index and the member type to main/member/discount on the app API base URL.
 */
package tv.solrozo.modules.main.buy

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class GetVipDiscountRequest(
    scenario: GetVipDiscountScenario,
    memberType: String
) : BaseAccountRequest(
    getAppApiBaseUrl(),
    "main/member/discount",
    body = GetVipDiscountRequestBody(scenario.index, memberType)
)
