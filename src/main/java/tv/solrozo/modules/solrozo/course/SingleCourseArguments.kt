/*
 * Serializable screen arguments holding the Course to show and its position, which is compared
 * against pager selection events.
 */
package tv.solrozo.modules.solrozo.course

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class SingleCourseArguments(
    val course: Course,
    val position: Int
) : BaseArguments()
