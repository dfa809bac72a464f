/*
 * Serializable response holding a list of diamond record models under the field value.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DiamondListResponse(
    val value: List<MyDiamondRecordModel>
) : BaseModel()
