/*
 * Account request that sends a RegisterJGPushRequestBody to the main/user/push/device/register
 * path on the app API base URL.
 */
package tv.solrozo.modules.main.components

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class RegisterJGPushRequest(
    body: RegisterJGPushRequestBody
) : BaseAccountRequest(
    getAppApiBaseUrl(),
    "main/user/push/device/register",
    body = body,
)
