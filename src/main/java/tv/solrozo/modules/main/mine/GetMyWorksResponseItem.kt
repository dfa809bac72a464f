/*
 * Converts one serialized entry, made of a scene and its user, into a MyWork. toMyWork copies the
 * scene's fields into a VideoData that holds a nested User. It turns the index fields for sex,
 * shape and frame type into values through fromIndex lookups. It then adds the listing flags and
 * texts, plus the position and tab index that the caller passes in.
 */
package tv.solrozo.modules.main.mine

import java.util.Date

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.ui.video.player.VideoData
import tv.solrozo.components.ui.video.player.VideoTag
import tv.solrozo.components.user.AvatarFrame
import tv.solrozo.components.user.AvatarFrameType
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User

@Serializable
class GetMyWorksResponseItem(
    val scene: GetMyWorksResponseItemContent,
    val user: GetMyWorksResponseUser
) : BaseModel() {

    /**
     * works becomes position and level becomes tabIndex, both unchanged. The name falls back to
     * the first tag and then to a fixed placeholder: an empty name with tags ["x"] gives "x",
     * while an empty name with no tags, or with an empty first tag, gives the placeholder.
     */
    fun toMyWork(works: Int, level: Int): MyWork {
        // cdnUrl and hdCdnUrl both take scene.play. A null avatar_frame_new leaves avatarFrame
        // null, and a null frame url becomes an empty string. A null left_button leaves
        // operationButton null, and only its text and scheme are passed on.
        return MyWork(
            video = VideoData(
                id = scene.id,
                name = scene.name.takeIf { it.isNotEmpty() } ?: scene.tag.firstOrNull().orEmpty().ifEmpty { "无主题" },
                user = User(
                    id = user.id,
                    sex = Sex.fromIndex(user.sex),
                    name = user.user_name,
                    icon = user.user_image,
                    avatarFrame = user.avatar_frame_new?.run { AvatarFrame(AvatarFrameType.fromIndex(type), url.orEmpty(), scale) }
                ),
                shape = Shape.fromIndex(scene.shape),
                width = scene.width,
                height = scene.height,
                coverUrl = scene.logo_url,
                cdnUrl = scene.play,
                hdCdnUrl = scene.play,
                originUrl = scene.origin_play,
                deleted = scene.is_delete,
                tags = scene.subject.map { VideoTag(it.title, it.path) },
                liked = scene.like,
                likeCount = scene.like_amount,
                shareCount = scene.share_amount,
                flowerCount = scene.flower_amount,
                commentCount = scene.comment_amount,
                activity = scene.activity
            ),
            date = Date(scene.upload_time),
            isOnTop = scene.is_onTop,
            isHide = scene.is_hide,
            isActivityWorks = scene.is_activity_works,
            choicest = scene.choicest,
            desc = scene.scene_text,
            score = scene.score_text,
            definition = scene.definition_text,
            operationButton = scene.left_button?.run{ MyWorkOperationButton(text, scheme) },
            position = works,
            tabIndex = level,
            is_faceswap = scene.is_faceswap
        )
    }

}
