/*
 * Maps one FlowItem from the list response into the FlowWork the pager shows, copying scene fields
 * into VideoData and user fields into User.
 */
@file:JvmName("FlowWorkViewPagerPresenterKt")

package tv.solrozo.modules.main.flow

import tv.solrozo.components.ui.Shape
import tv.solrozo.components.ui.video.player.VideoData
import tv.solrozo.components.ui.video.player.VideoTag
import tv.solrozo.components.user.AvatarFrame
import tv.solrozo.components.user.AvatarFrameType
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User

fun FlowItem.toFlowWork(): FlowWork {
    // avatarFrame is null whenever avatar_frame_new is null, and operationButton is null whenever
    // left_button is null; each subject becomes one VideoTag with its title and path.
    return FlowWork(
        video = VideoData(
            id = scene.id,
            name = scene.name,
            user = User(
                id = user.id,
                sex = Sex.fromIndex(user.sex),
                name = user.user_name,
                icon = user.user_image,
                avatarFrame = user.avatar_frame_new?.let {
                    // A frame with no url gets an empty string, its type comes from the index in
                    // it.type, and scale is passed through unchanged.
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
            coverUrl = scene.logo_url,
            cdnUrl = scene.play,
            originUrl = scene.origin_play,
            hdCdnUrl = scene.play,
            deleted = scene.is_delete,
            tags = scene.subject.map { VideoTag(title = it.title, path = it.path) },
            liked = scene.like,
            likeCount = scene.like_amount,
            shareCount = scene.share_amount,
            flowerCount = scene.flower_amount,
            commentCount = scene.comment_amount
        ),
        desc = scene.scene_text,
        operationButton = scene.left_button?.let { button ->
            FlowWorkOperationButton(
                text = button.text,
                scheme = button.scheme
            )
        }
    )
}
