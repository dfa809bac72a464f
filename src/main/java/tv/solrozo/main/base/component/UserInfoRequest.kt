package tv.solrozo.main.base.component

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Fetches a user's profile from solrozo/userMsg, passing userId as id.
 */
class UserInfoRequest(
        val userId: Int
) : BaseAccountRequest("solrozo/userMsg", queries = UserInfoQueries(userId))
