/*
 * Request body carrying an optional course type, which is null when no type is given.
 */
package tv.solrozo.modules.solrozo.course

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CourseListRequestBody(val type: Int? = null) : BaseModel()
