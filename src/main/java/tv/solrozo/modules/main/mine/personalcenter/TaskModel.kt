/*
 * Serializable data for one task card, where title and desc must be present and background URL,
 * background color and button default to null.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TaskModel(
    val title: String,
    val desc: String,
    val background_url: String? = null,
    val background_color: String? = null,
    val button: TaskModelButton? = null
) : BaseModel()
