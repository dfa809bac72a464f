/*
 * Single text entry, serializable as an element of a grade group's list.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GradeDocTextModel(
    val text: String
) : BaseModel()
