/*
 * Describes a fan list request to the "solrozo/fanslist" path for the current account, asking for
 * 50 entries per call.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.base.BaseAccountRequest

/**
 * The account id is read once at construction, and the page number is sent as the start value;
 * with no account, user id 0 is sent.
 */
class FanListRequest(
    val page: Int
) : BaseAccountRequest(
    "solrozo/fanslist",
    null,
    FanListQueries(
        user_id = AccountManager.account?.id ?: 0,
        start = page,
        limit = 50
    )
)
