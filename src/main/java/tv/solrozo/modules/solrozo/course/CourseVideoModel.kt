/*
 * Serializable course video record, which toCourse turns into a Course that carries player
 * VideoData and the item's position in the list.
 */
package tv.solrozo.modules.solrozo.course

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.ui.video.player.VideoData

@Serializable
class CourseVideoModel(
    val id: Int,
    val title: String,
    val type: Int,
    val duration: Double,
    val video_path: String,
    val video_url: String,
    val logo_url: String,
    val logo_path: String,
    val shape: Int,
) : BaseModel() {
    fun toCourse(position: Int): Course {
        // The shape index picks a Shape, and that Shape's default width and height become the
        // video size.
        val videoShape = Shape.fromIndex(shape)
        // video_url fills all three URL slots after logo_url, and the trailing flags, list and
        // counters are set to false, empty or zero.
        return Course(
            VideoData(
                id = id,
                title,
                null,
                shape = videoShape,
                width = videoShape.defaultWidth,
                height = videoShape.defaultHeight,
                logo_url,
                video_url,
                video_url,
                video_url,
                false,
                emptyList(),
                false,
                0,
                0,
                0,
                0
            ), position
        )
    }
}
