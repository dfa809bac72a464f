/*
 * Serializable request body carrying the teen mode flag as an Int and an optional password.
 */
package tv.solrozo.modules.main.setting

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TeenModeRequestBody(val teen_mode: Int, val password: String?) : BaseModel()
