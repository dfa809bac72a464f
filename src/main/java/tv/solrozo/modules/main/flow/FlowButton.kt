/*
 * Serializable button data: text, with scheme defaulting to empty and type to zero.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FlowButton (
    val text: String,

    val scheme: String = "",

    val type: Int = 0
) : BaseModel()
