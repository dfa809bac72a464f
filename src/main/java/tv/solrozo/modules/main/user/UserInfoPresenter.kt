package tv.solrozo.modules.main.user

import tv.solrozo.components.user.UserInfoResponseMedalInfo
import tv.solrozo.modules.main.components.popup.MedalInfo

/**
 * Fields are passed in order, and the final argument is always true.
 */
fun UserInfoResponseMedalInfo.toMedalInfo(): MedalInfo {
    return MedalInfo(
        id,
        type,
        name,
        desc,
        medal_url,
        obtain_medal_url,
        is_have,
        scheme,
        delay_duration,
        true
    )
}
