/*
 * Serializable wrapper whose value field holds a list of ActivityRecordModel entries.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivityCoinRecordResponse (
    val value:List<ActivityRecordModel>
):BaseModel()
