/*
 * Serializable parameter holding the integer popup type that RegulationPopupCommand sends in
 * ActivityRuleRequest.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RegulationPopupData(
    val type: Int
) : BaseModel()
