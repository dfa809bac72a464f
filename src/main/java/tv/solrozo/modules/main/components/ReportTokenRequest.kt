/*
 * Account request that sends a VendorTokenBody to the device vendor_token path on the app API base
 * URL.
 */
package tv.solrozo.modules.main.components

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class ReportTokenRequest(
    body: VendorTokenBody
) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "main/user/push/device/vendor_token",
    body = body
) {
}
