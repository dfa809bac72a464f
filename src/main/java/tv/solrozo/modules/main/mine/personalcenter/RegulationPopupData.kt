/*
 * Serializable model carrying a single integer type field, extending BaseModel.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RegulationPopupData(
    val type: Int
) : BaseModel()
