/*
 * Serializable model holding a work's id, title and logo as strings.
 */
package tv.solrozo.modules.main.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PendingDraftResultModel (
    val workId : String,
    val title : String,
    val logo : String
) : BaseModel()
