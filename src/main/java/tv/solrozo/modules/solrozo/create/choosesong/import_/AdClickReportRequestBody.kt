/*
 * Carries an ad id and its slot position as a serializable model, registered under a fixed serial
 * name instead of its Kotlin package path.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
@SerialName("tv.solrozo.modules.solrozo.create.choosesong.import.AdClickReportRequestBody")
class AdClickReportRequestBody(
    /**
     * id 广告
     */
    val id: Int,
    /**
     * position 广告位
     */
    val position: Int
) : BaseModel()
