/*
 * Serializable BaseModel holding two string fields, path and user_name.
 */
package tv.solrozo.components.social

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MiniProgramPaymentParam(
    val path: String,
    val user_name: String,
): BaseModel()
