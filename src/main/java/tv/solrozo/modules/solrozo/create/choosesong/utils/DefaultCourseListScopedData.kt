/*
 * Ties the generic scoped video-list data to Course items so that a list of courses can be kept in
 * a scope and serialized.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import kotlinx.serialization.Serializable
import tv.solrozo.components.ui.video.player.DefaultVideoListScopedData
import tv.solrozo.modules.solrozo.course.Course

@Serializable
class DefaultCourseListScopedData : DefaultVideoListScopedData<Course>()
