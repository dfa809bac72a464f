package tv.solrozo.main.base.component

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Passes userId as the id query to the solrozo/findHold endpoint.
 */
class FollowStateRequest(userId: Int) :
    BaseAccountRequest("solrozo/findHold", queries = FollowStateQueries(userId))
