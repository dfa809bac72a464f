/*
 * Serializable body that carries only an integer type when sent.
 */
package tv.solrozo.modules.main.components.popup

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivityRuleRequestBody(
    val type: Int,
) : BaseModel()
