/*
 * Serializable tag whose type is passed to course requests and whose name is shown.
 */
package tv.solrozo.modules.solrozo.course

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CourseTagModel(val type: Int, val name: String) : BaseModel()
