/*
 * Serializable follow-list query: user_id, start and limit.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FollowListQueries(val user_id: Int, val start: Int, val limit: Int): BaseModel()
