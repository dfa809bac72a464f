package tv.solrozo.main.main.mine

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Each null argument goes into the body as null.
 */
class EditUserInfoRequest(userName: String? = null, icon: String? = null, sex: Int? = null) : BaseAccountRequest(
    url = "user/userAlter",
    body = EditUserInfoRequestBody(userName = userName, icon = icon, sex = sex)
)
