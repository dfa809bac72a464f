/*
 * Serializable PlayableVideo that pairs VideoData with listing flags and metadata. It builds its
 * player arguments from itself plus its list position, and maps its video's origin url to a local
 * file.
 */
package tv.solrozo.modules.main.components.work

import java.io.File
import java.util.Date
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.DateAsLongSerializer
import tv.solrozo.components.ComponentsFileManager
import tv.solrozo.components.ui.video.player.PlayableVideo
import tv.solrozo.components.ui.video.player.VideoData

@Serializable
class PlayableWork(
    override val video: VideoData,
    @Serializable(with = DateAsLongSerializer::class)
    val date: Date,
    val isActivityWorks: Boolean,
    val choicest: Boolean,
    val isOnTop: Boolean,
    val score: String,
    val definition: String,
    val operationButton: PlayableWorkOperationButton?,
    val position: Int = 0,
    val isHide: Boolean = false,
    val desc: String? = "",
    val tabIndex: Int = 0,
) : BaseModel(), PlayableVideo {
    /**
     * Wraps this work and its position, which is 0 when not supplied, in SingleWorkArguments, then
     * serializes that to JSON.
     */
    override fun createArgumentJsonString(): String = SingleWorkArguments(this, position).toJsonString()
    /**
     * This getter has no backing field, so the id is read from video on each access and is not
     * serialized separately.
     */
    val id get() = video.id
    /**
     * The path depends only on video.originUrl.
     */
    fun getLocalPath(): File {
        return ComponentsFileManager.getDownloadFile(video.originUrl)
    }
}
