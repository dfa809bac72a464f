/*
 * Holds one of the user's works, serializable, around its VideoData, so it can be played as a
 * PlayableVideo and shown as a UserVideo. Cover, title, hidden and on-top state are first looked
 * up in the MyWorkManager cache for this work's tabIndex. The serialized fields are used only when
 * the cache has no value, so local edits win over stored data.
 */
package tv.solrozo.modules.main.mine

import java.io.File
import java.util.Date
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.DateAsLongSerializer
import tv.solrozo.components.ComponentsFileManager
import tv.solrozo.components.ui.video.player.PlayableVideo
import tv.solrozo.components.ui.video.player.VideoData
import tv.solrozo.components.work.MyWorkManager
import tv.solrozo.modules.main.components.ui.UserVideo
import tv.solrozo.modules.main.components.ui.UserVideoIcon

@Serializable
class MyWork(
        override val video: VideoData,
        val isOnTop: Boolean,
        val isHide: Boolean,
        val desc: String?,
        val operationButton: MyWorkOperationButton?,
        @Serializable(with = DateAsLongSerializer::class)
        val date: Date,
        val isActivityWorks: Boolean,
        val choicest: Boolean,
        val score: String,
        val definition: String,
        val position: Int,
        val tabIndex: Int,
        val is_faceswap: Boolean = false,
) : BaseModel(), PlayableVideo {
    val id: Int
        get() = video.id
    val localPath: File
        get() = ComponentsFileManager.getDownloadFile(video.originUrl)

    /**
     * Transient fields are left out of serialization, so both recovery flags are false again after
     * a round trip.
     */
    @kotlinx.serialization.Transient
    var isRecovering = false
    @kotlinx.serialization.Transient
    var recoveringSubmitted = false

    /**
     * The local isHide and isOnTop shadow the constructor properties: the cache answers, falling
     * back to them. The priority is activity, then on top, then choicest, then hidden. For
     * example, a work that is both on top and hidden in the cache gets OnTop.
     */
    private val userVideoIcon: UserVideoIcon
        get() {
            val workManager = MyWorkManager.instance
            val cache = workManager.getCache(tabIndex)
            val isHide = cache.isHidden(id, isHide)
            val isOnTop = cache.isOnTop(id, isOnTop)
            return when {
                isActivityWorks -> UserVideoIcon.Activity
                isOnTop -> UserVideoIcon.OnTop
                choicest -> UserVideoIcon.Selected
                isHide -> UserVideoIcon.Hidden
                else -> UserVideoIcon.None
            }
        }

    override fun createArgumentJsonString(): String {
        // Position and tab index are sent along with the work, so the receiver knows where the
        // work sits in its list.
        return MySingleWorkArguments(this, position, tabIndex).toJsonString()
    }

    fun toUserVideo(): UserVideo {
        val workManager = MyWorkManager.instance
        val cache = workManager.getCache(tabIndex)
        // With no activity, rank falls back to 0 and badgeText stays null.
        return UserVideo(
                videoId = video.id,
                cover = cache.getCoverOrDefault(video.id, this.video.coverUrl),
                title = cache.getNameOrDefault(video.id, this.video.name),
                date = this.date,
                icon = userVideoIcon,
                score = this.score,
                definition = definition,
                rank = video.activity?.golden_index ?: 0,
                badgeText = video.activity?.tag
        )
    }

}
