package tv.solrozo.main.main.mine

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Each null argument goes into the body as null; region_id and signature are always sent as null.
 */
class EditUserInfoRequest(userName: String? = null, icon: String? = null, sex: Int? = null) : BaseAccountRequest(
    path = "user/userAlter",
    body = EditUserInfoRequestBody(user_name = userName, user_image = icon, sex = sex, region_id = null, signature = null)
)
