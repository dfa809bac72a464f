/*
 * Serializable BaseModel holding a single boolean conflict flag.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryDraftConflictResponse(
    val conflict: Boolean,
) : BaseModel()
