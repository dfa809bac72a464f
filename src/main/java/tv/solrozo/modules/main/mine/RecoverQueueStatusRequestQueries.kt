/*
 * Serializable BaseModel carrying only the work_id for a recover queue status lookup.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RecoverQueueStatusRequestQueries(
    val work_id: Int
): BaseModel()
