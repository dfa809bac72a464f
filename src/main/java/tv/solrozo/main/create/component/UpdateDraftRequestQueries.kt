/*
 * Serializable holder for the draft id that UpdateDraftRequest passes as its queries.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UpdateDraftRequestQueries(val draft_id: Int) : BaseModel()
