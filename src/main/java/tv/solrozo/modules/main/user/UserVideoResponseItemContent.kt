/*
 * Holds one video work as decoded from serialized data and turns it into a UserWork for display.
 * toUserWork combines these fields with a separately supplied poster record and a list position.
 * It builds a VideoData for the playable part and sets the work-level flags around it. Several
 * counters and flags are var, so values changed after decoding are read when toUserWork runs.
 */
package tv.solrozo.modules.main.user

import java.util.Date
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.ui.video.player.ActivitySimpleInfo
import tv.solrozo.components.ui.video.player.VideoData
import tv.solrozo.components.ui.video.player.VideoTag
import tv.solrozo.components.user.AvatarFrame
import tv.solrozo.components.user.AvatarFrameType
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User

/**
 * Properties declared with default values can be left out of the serialized input and then take
 * those defaults; properties without defaults are expected in the input.
 */
@Serializable
class UserVideoResponseItemContent(
    val id: Int,
    val user_id: Int,
    var name: String,
    var logo_url: String,
    var logo_path: String,
    var play: String,
    val compress_path: String,
    val path: String,
    val md5: String,
    val duration: Double,
    val width: Int,
    val height: Int,
    val shape: Int,
    val upload_time: Long,
    var like_amount: Int,
    val like_amount_string: String,
    val share_amount: Int,
    val work_label: Int,
    val type: Int,
    val upload_type: Int?=null,
    val location: String?,
    val like: Boolean,
    val tag: List<String>,
    val subject: List<UserVideoResponseItemSubject>,
    val collect: Boolean,
    var comment_amount: Int,
    val choicest: Boolean = false,
    val score_text: String = "",
    val tutti_user_count: Int = 0,
    val left_button: UserVideoResponseItemButton? = null,
    val right_button: UserVideoResponseItemButton? = null,
    var is_delete: Boolean = false,
    var is_hide: Boolean = false,
    var definition_text: String = "",
    val use_amount: Int = 0,
    var share: Boolean = false,
    var scene_text: String? = null,
    var is_onTop: Boolean = false,
    var check_state: Int = 0,

    var adv_title: String? = null,

    var is_delete_work: Boolean = false,
    var isCold: Boolean = false,
    val is_activity_works: Boolean = false,
    var flower_amount: Int = 0,
    val ranking: Int = 0,
    val song_id: Int = 0,
    val wonCoin: Int = 0,
    val winning_streak: Int = 0,
    val award_score: Int = 0,
    val ranking_score: Int = 0,
    val ranking_term: String? = null,
    val origin_play: String = "",
    val activity: ActivitySimpleInfo? = null,

) : BaseModel() {

    // The poster's identity, sex and avatar come from the user argument, not from user_id, and
    // position is passed through unchanged. A blank name with tag [""] still ends in the
    // placeholder title, because ifEmpty also catches an empty first tag.
    fun toUserWork(user: UserVideoResponseUser, position: Int): UserWork {
        // cdnUrl and hdCdnUrl both receive play. Date(Long) reads upload_time as milliseconds
        // since the epoch.
        return UserWork(
            video = VideoData(
                id = id,
                // falls back to the first tag, then to a placeholder title
                name = if (name.isNotEmpty()) name else (tag.firstOrNull() ?: "").ifEmpty { "无主题" },
                user = User(
                    id = user.id,
                    sex = Sex.fromIndex(user.sex),
                    name = user.user_name,
                    icon = user.user_image,
                    avatarFrame = user.avatar_frame_new?.let {
                        // A frame is built only when avatar_frame_new is present. A null url
                        // becomes an empty string, and the numeric type is mapped through
                        // AvatarFrameType.fromIndex.
                        AvatarFrame(
                            AvatarFrameType.fromIndex(it.type),
                            it.url.orEmpty(),
                            it.scale
                        )
                    },
                ),
                shape = Shape.fromIndex(shape),
                width = width,
                height = height,
                coverUrl = logo_url,
                cdnUrl = play,
                hdCdnUrl = play,
                originUrl = origin_play,
                deleted = is_delete,
                tags = subject.map { VideoTag(it.title, it.path) },
                liked = like,
                likeCount = like_amount,
                shareCount = share_amount,
                flowerCount = flower_amount,
                commentCount = comment_amount,
                activity = activity,
            ),
            date = Date(upload_time),
            isActivityWorks = is_activity_works,
            choicest = choicest,
            isOnTop = is_onTop,
            score = score_text,
            definition = definition_text,
            operationButton = right_button?.let {
                // operationButton is null when right_button is absent; only the button's text and
                // scheme are copied.
                UserWorkOperationButton(
                    text = it.text,
                    scheme = it.scheme
                )
            },
            position = position
        )
    }
}
