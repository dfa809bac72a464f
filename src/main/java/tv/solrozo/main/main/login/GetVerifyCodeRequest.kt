/*
 * Account request posted to the user/verify path; the bind-phone screen passes type 0 when it asks
 * for a code.
 */
package tv.solrozo.main.main.login

import tv.solrozo.main.base.BaseAccountRequest

class GetVerifyCodeRequest(
    phone: String,
    type: Int,
) : BaseAccountRequest(
    path = "user/verify",
    body = GetVerifyCodeBody(
        phone = phone,
        type = type,
    ),
)
