/*
 * Request to the "user/userAlter" path on the API base URL that needs a signed-in account. Its
 * body carries the given profile fields. The fourth and fifth body values are always null, and the
 * province and city codes are required.
 */
package tv.solrozo.modules.main.setting

import tv.solrozo.base.http.BaseRequireAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class EditUserInfoRequest(
    userName: String? = null,
    icon: String? = null,
    sex: Int? = null,
    bio: String? = null,
    province_code: String,
    city_code: String
) : BaseRequireAccountRequest(
    getApiBaseUrl(),
    "user/userAlter",
    body = EditUserInfoRequestBody(
        userName,
        icon,
        sex,
        null,
        null,
        bio,
        province_code,
        city_code,
    )
)
