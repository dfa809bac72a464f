/*
 * Describes one of a user's video works as a serializable model that can also be played as a
 * video. Its id comes from the wrapped video. toUserVideo flattens it into a display item with one
 * chosen icon. The two recovery flags are transient, so they are left out of serialization and
 * reset to false when a work is decoded.
 */
package tv.solrozo.modules.main.user

import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.base.DateAsLongSerializer
import tv.solrozo.components.ui.video.player.PlayableVideo
import tv.solrozo.components.ui.video.player.VideoData
import tv.solrozo.modules.main.components.ui.UserVideo
import tv.solrozo.modules.main.components.ui.UserVideoIcon

@Serializable
class UserWork(
    override val video: VideoData,
    @Serializable(with = DateAsLongSerializer::class)
    val date: Date,
    val isActivityWorks: Boolean,// 是否是活动参赛作品
    val choicest: Boolean,// 是否是精选
    val isOnTop: Boolean,// 是否置顶
    val score: String,
    val definition: String,
    val operationButton: UserWorkOperationButton?,
    val position: Int
) : BaseModel(), PlayableVideo {


    /**
     * Packs this whole work, together with its list position, into single-work arguments encoded
     * as a JSON string.
     */
    override fun createArgumentJsonString() =
        UserSingleWorkArguments(
            work = this,
            position = position,
        ).toJsonString()

    private val userVideoIcon: UserVideoIcon
        get() {
            // The branch order sets priority: a work flagged as activity, on top and choicest gets
            // Activity. None appears only when no flag is set.
            return if (isActivityWorks) {
                UserVideoIcon.Activity
            } else if (isOnTop) {
                UserVideoIcon.OnTop
            } else if (choicest) {
                UserVideoIcon.Selected
            } else {
                UserVideoIcon.None
            }
        }

    // 是否是恢复作品
    @Transient
    var isRecovering: Boolean = false

    // 是否恢复完毕
    @Transient
    var recoveringSubmitted: Boolean = false

    val id: Int
        get() = video.id

    /**
     * When the video has no activity, rank falls back to 0 and badgeText is null.
     */
    fun toUserVideo() = UserVideo(
        videoId = this.video.id,
        cover = this.video.coverUrl,
        title = this.video.name,
        date = this.date,
        icon = userVideoIcon,
        score = score,
        definition = definition,
        rank = this.video.activity?.golden_index ?: 0,
        badgeText = this.video.activity?.tag
    )

}
