/*
 * Serializable list scoped data typed to Course, inheriting all its behaviour from
 * DefaultVideoListScopedData.
 */
package tv.solrozo.modules.solrozo.course

import kotlinx.serialization.Serializable
import tv.solrozo.components.ui.video.player.DefaultVideoListScopedData

@Serializable
class DefaultCourseListScopedData : DefaultVideoListScopedData<Course>()
