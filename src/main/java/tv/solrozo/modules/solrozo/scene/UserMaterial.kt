/*
 * Holds one user material: its video, tags, collected flag, date and list position. The class is
 * serializable, and the date is written through DateAsLongSerializer.
 */
package tv.solrozo.modules.solrozo.scene

import java.util.Date
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.DateAsLongSerializer
import tv.solrozo.components.ui.video.player.PlayableVideo
import tv.solrozo.components.ui.video.player.VideoData

@Serializable
class UserMaterial(
    override val video: VideoData,
    val tags: List<String>,
    var collected: Boolean,
    @Serializable(with = DateAsLongSerializer::class)
    val date: Date,
    val position: Int
) : BaseModel(), PlayableVideo {

    val id get() = video.id

    /**
     * The stored position goes into the argument JSON along with the material itself.
     */
    override fun createArgumentJsonString(): String = UserSingleMaterialArguments(this, position).toJsonString()

    fun toUserMaterialVideo() =
        UserMaterialVideo(video.id, video.coverUrl, video.name, date)


}
