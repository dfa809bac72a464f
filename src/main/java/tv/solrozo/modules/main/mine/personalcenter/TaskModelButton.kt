/*
 * Serializable button data in which only text is required, with scheme defaulting to empty and
 * type to 0.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TaskModelButton(
    val text: String,
    val scheme: String = "",
    val type: Int = 0
) : BaseModel()
