/*
 * Follow request for the user/holdUser path, passing the user id wrapped as hold_id.
 */
package tv.solrozo.main.base.component

import tv.solrozo.main.base.BaseAccountRequest

class FollowRequest(userId: Int) : BaseAccountRequest(
    "user/holdUser",
    Unit,
    FollowRequestQueries(hold_id = userId),
    null,
    null,
)
