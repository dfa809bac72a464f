/*
 * Coin record data marked for kotlinx.serialization, with timeStamp, operation and bizType codes,
 * coinSum amount and desc text.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MyCoinRecordModel(
    val timeStamp: Long,
    val operation: Int,
    val bizType: Int,
    val coinSum: Int,
    val desc: String,
): BaseModel()
