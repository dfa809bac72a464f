package tv.solrozo.main.main.mine

import tv.solrozo.main.base.BaseAccountRequest

/**
 * 用户访客
 */
class VisitorListRequest(val page: Int) : BaseAccountRequest("solrozo/visitor", queries = VisitorListRequestQueries(
        page, 50, 1
)
)
