/*
 * Serializable model wrapping a list of MyCoinRecordModel entries in its value field.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryCoinRecordListResponse(
    val value: List<MyCoinRecordModel>,
) : BaseModel()
