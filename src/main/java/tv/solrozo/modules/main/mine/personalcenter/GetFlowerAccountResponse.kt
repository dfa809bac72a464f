/*
 * Serializable response that wraps a list of MyFlowerRecordModel entries under the field value.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetFlowerAccountResponse (val value: List<MyFlowerRecordModel>): BaseModel()
