/*
 * Holds a serializable material entry built around playable video data, adding a date, check
 * state, tags, list position and generation status, with the date encoded through
 * DateAsLongSerializer.
 */
package tv.solrozo.modules.solrozo.scene

import java.util.Date
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.DateAsLongSerializer
import tv.solrozo.components.ui.video.player.PlayableVideo
import tv.solrozo.components.ui.video.player.VideoData

@Serializable
class MyMaterial(
    override val video: VideoData,
    @Serializable(with = DateAsLongSerializer::class)
    val date: Date,
    val checkState: MyMaterialCheckState,
    val tags: List<String>,
    val position: Int,
    val isGenerating: Boolean = false,
    val generatingTaskId: String = "",
) : BaseModel(), PlayableVideo {
    /**
     * This getter reads the wrapped video's id on each access and has no backing field, so it is
     * not serialized.
     */
    val id: Int get() = video.id

    override fun createArgumentJsonString(): String {
        // This builds the argument JSON from this entry and its stored position.
        return MySingleMaterialArguments(this, position).toJsonString()
    }
}
