/*
 * Course list reply holding the categories and a video list that defaults to empty when the field
 * is absent.
 */
package tv.solrozo.modules.solrozo.course

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CourseListResponse(
    val category: List<CourseTagModel>,
    val list: List<CourseVideoModel> = emptyList()
) : BaseModel()
