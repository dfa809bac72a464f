/*
 * Serializable holder for the hold_id value that FollowRequest hands to its base request.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FollowRequestQueries(val hold_id: Int) : BaseModel()
