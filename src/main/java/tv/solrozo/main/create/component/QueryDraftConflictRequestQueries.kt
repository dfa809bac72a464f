/*
 * Serializable BaseModel pairing a draft id with an update time.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryDraftConflictRequestQueries(
    val draft_id: Int,
    val update_time: Long,
) : BaseModel()
