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

/**
 * One entry of the works list: the scene's content plus its author.
 */
@Serializable
class GetMyWorksResponseItem(
    val scene: GetMyWorksResponseItemContent,
    val user: GetMyWorksResponseUser
) : BaseModel() {

    /**
     * works and level come from the caller, not this entry. Display name falls back from name to
     * first tag to "无主题", so a name and tags that are empty still give a label. A missing frame or
     * left button stays null, and a null frame url becomes empty.
     */
    fun toMyWork(works: Int, level: Int): MyWork {
        return MyWork(
            data = VideoData(
                id = scene.id,
                name = scene.name.takeIf { it.isNotEmpty() } ?: scene.tag.firstOrNull().orEmpty().ifEmpty { "无主题" },
                user = User(
                    id = user.id,
                    sex = Sex.fromIndex(user.sex),
                    nickname = user.user_name,
                    avatar = user.user_image,
                    avatarFrame = user.avatar_frame_new?.run { AvatarFrame(AvatarFrameType.fromIndex(type), url.orEmpty(), scale) }
                ),
                shape = Shape.fromIndex(scene.shape),
                width = scene.width,
                height = scene.height,
                videoCover = scene.logo_url,
                videoUrl = scene.play,
                originVideoUrl = scene.play,
                previewVideoUrl = scene.origin_play,
                isUnPlay = scene.is_delete,
                tags = scene.subject.map { VideoTag(it.title, it.path) },
                isLiked = scene.like,
                likeCount = scene.like_amount,
                shareCount = scene.share_amount,
                flowerCount = scene.flower_amount,
                commentCount = scene.comment_amount,
                activity = scene.activity
            ),
            createData = Date(scene.upload_time),
            isTop = scene.is_onTop,
            isTest = scene.is_hide,
            isActivityWork = scene.is_activity_works,
            choicest = scene.choicest,
            scene = scene.scene_text,
            score = scene.score_text,
            definition = scene.definition_text,
            leftButton = scene.left_button?.run{ MyWorkOperationButton(text, scheme) },
            works = works,
            level = level,
            isFaceSwap = scene.is_faceswap
        )
    }

}
