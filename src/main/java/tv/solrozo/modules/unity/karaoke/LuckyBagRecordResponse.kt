/*
 * Serializable response body carrying a list of lucky bag records, extending BaseModel.
 */
package tv.solrozo.modules.unity.karaoke

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LuckyBagRecordResponse(
    val list:List<LuckyBagRecordModel>
):BaseModel()
