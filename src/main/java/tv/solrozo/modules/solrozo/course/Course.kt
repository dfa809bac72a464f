/*
 * Pairs a course video with its list position so the player can open it as a single course.
 */
package tv.solrozo.modules.solrozo.course

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.video.player.PlayableVideo
import tv.solrozo.components.ui.video.player.VideoData

@Serializable
class Course(
    override val video: VideoData,
    val position: Int
) : BaseModel(), PlayableVideo {


    /**
     * Packs this course and its position into single-course arguments serialized as JSON.
     */
    override fun createArgumentJsonString(): String {
        return SingleCourseArguments(this, position).toJsonString()
    }

    val id get() = video.id

}
