/*
 * Serializable response carrying an Int draft_id and a Long create_time.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PushDraftResponse(
    val draft_id:Int,
    val create_time:Long,
):BaseModel()
