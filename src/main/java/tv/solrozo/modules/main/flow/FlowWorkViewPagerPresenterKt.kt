@file:JvmName("FlowWorkViewPagerPresenterKt")

package tv.solrozo.modules.main.flow

import tv.solrozo.components.ui.Shape
import tv.solrozo.components.ui.video.player.VideoData
import tv.solrozo.components.ui.video.player.VideoTag
import tv.solrozo.components.user.AvatarFrame
import tv.solrozo.components.user.AvatarFrameType
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User

/**
 * Both url and path take scene.play, and backupUrl takes origin_play.
 */
fun FlowItem.toFlowWork(): FlowWork {
    return FlowWork(
        video = VideoData(
            id = scene.id,
            uuid = scene.name,
            user = User(
                id = user.id,
                sex = Sex.fromIndex(user.sex),
                userName = user.user_name,
                userImage = user.user_image,
                frame = user.avatar_frame_new?.let {
                    // Built only when avatar_frame_new is present; a missing frame url becomes an
                    // empty string.
                    AvatarFrame(
                        type = AvatarFrameType.fromIndex(it.type),
                        url = it.url.orEmpty(),
                        scale = it.scale
                    )
                }
            ),
            shape = Shape.fromIndex(scene.shape),
            width = scene.width,
            height = scene.height,
            fileCode = scene.logo_url,
            url = scene.play,
            backupUrl = scene.origin_play,
            path = scene.play,
            isDeleted = scene.is_delete,
            subject = scene.subject.map { VideoTag(title = it.title, path = it.path) },
            likeState = scene.like,
            likeAmount = scene.like_amount,
            shareAmount = scene.share_amount,
            flowerAmount = scene.flower_amount,
            commentAmount = scene.comment_amount
        ),
        tip = scene.scene_text,
        button = scene.left_button?.let { button ->
            FlowWorkOperationButton(
                text = button.text,
                scheme = button.scheme
            )
        }
    )
}
