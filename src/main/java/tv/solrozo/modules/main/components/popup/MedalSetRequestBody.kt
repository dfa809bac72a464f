/*
 * Serializable body carrying a single medal id, extending BaseModel.
 */
package tv.solrozo.modules.main.components.popup

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MedalSetRequestBody(val id: Int) : BaseModel()
