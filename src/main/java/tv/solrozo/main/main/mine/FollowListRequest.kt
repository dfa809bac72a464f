/*
 * Requests solrozo/holdlist with start set to page and limit fixed at 50. It uses the current
 * account id, or 0 when no account is present, read at construction.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.base.BaseAccountRequest

class FollowListRequest(val page: Int) :
    BaseAccountRequest("solrozo/holdlist", queries = FollowListQueries(AccountManager.account?.id ?: 0, page, 50))
