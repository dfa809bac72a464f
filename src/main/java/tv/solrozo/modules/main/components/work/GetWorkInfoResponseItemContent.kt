/*
 * Holds one work item decoded from a serialized response and converts it into a PlayableWork for
 * playback screens. toPlayableWork combines the item's own fields with a separately supplied user
 * to build a VideoData, then wraps it with the upload date, display flags, the right-hand button
 * and a caller-given index. Several fields are mutable, so counts, names and visibility flags can
 * change after decoding and are read at conversion time.
 */
package tv.solrozo.modules.main.components.work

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
 * Properties with default values may be missing from the serialized input. Properties without
 * defaults must be present, even nullable ones such as location.
 */
@Serializable
class GetWorkInfoResponseItemContent(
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
        val upload_type: Int? = null,
        val location: String?,
        val like: Boolean,
        val tag: List<String>,
        val subject: List<GetWorkInfoResponseSubject>,
        val collect: Boolean,
        var comment_amount: Int,
        val choicest: Boolean = false,
        val score_text: String = "",
        val tutti_user_count: Int = 0,
        val left_button: GetWorkInfoResponseButton? = null,
        val right_button: GetWorkInfoResponseButton? = null,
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
        val is_faceswap: Boolean = false,
        val desc: String? = "",
        val tabIndex: Int = 0,
        val activity: ActivitySimpleInfo? = null
): BaseModel() {
    // The user's fields are read from the argument, not from this item's user_id. The upload time
    // goes to java.util.Date, which treats it as milliseconds since the epoch.
    fun toPlayableWork(user: GetWorkInfoResponseUser, index: Int): PlayableWork {
        // Falls back to the first tag, then to a placeholder title
        val name = (if (name.isNotEmpty()) name else tag.firstOrNull() ?: "").let {
            // For example, name "" with tag ["dance"] gives "dance". Name "" with an empty tag
            // list, or with an empty first tag, gives the placeholder.
            if (it.isNotEmpty()) it else "无主题"
        }
        // VideoData takes positional arguments, so their order must match its constructor. play is
        // passed to two consecutive parameters, and each subject becomes a VideoTag from its title
        // and path.
        return PlayableWork(
            VideoData(
                id,
                name,
                User(
                    user.id,
                    Sex.fromIndex(user.sex),
                    user.user_name,
                    user.user_image,
                    user.avatar_frame_new?.let{
                        // A frame is built only when avatar_frame_new is present. The numeric type
                        // is converted through fromIndex, and a null url becomes an empty string.
                        AvatarFrame(AvatarFrameType.fromIndex(it.type), it.url ?: "", it.scale)
                    }
                ),
                Shape.fromIndex(shape),
                width,
                height,
                logo_url,
                play,
                play,
                origin_play,
                is_delete,
                subject.map { VideoTag(it.title, it.path) },
                like,
                like_amount,
                share_amount,
                flower_amount,
                comment_amount,
                activity
            ),
            Date(upload_time),
            is_activity_works,
            choicest,
            is_onTop,
            score_text,
            definition_text,
            right_button?.let { PlayableWorkOperationButton(it.text, it.scheme) },
            index,
            isHide = is_hide
        )
    }
}
