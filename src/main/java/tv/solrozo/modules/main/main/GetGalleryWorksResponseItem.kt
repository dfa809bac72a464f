/*
 * Holds one serializable gallery entry, a work plus its author, and turns it into the MyWork model
 * used by the work lists. toMyWork copies the response fields across and fills defaults where the
 * response leaves gaps.
 */
package tv.solrozo.modules.main.main

import java.util.Date
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.ui.video.player.VideoData
import tv.solrozo.components.user.AvatarFrame
import tv.solrozo.components.user.AvatarFrameType
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User
import tv.solrozo.modules.main.mine.GetMyWorksResponseUser
import tv.solrozo.modules.main.mine.MyWork
import tv.solrozo.modules.main.mine.MyWorkOperationButton

@Serializable
class GetGalleryWorksResponseItem (
    val work: GetGalleryWorksResponseItemContent,
    val user: GetMyWorksResponseUser
): BaseModel() {

    /**
     * Passes index through as position and count as tabIndex, both unchanged. An empty name
     * becomes "无主题". A missing avatar frame leaves avatarFrame null, and a frame with no url gets
     * an empty one. Tags start empty, and a missing score_text yields an empty score.
     */
    fun toMyWork(index: Int, count: Int): MyWork {
        // cdnUrl and hdCdnUrl both take work.play. upload_time goes straight into Date, which
        // reads it as epoch milliseconds.
        return MyWork(
            video = VideoData(
                id = work.id,
                name = work.name.let { if (it.isNotEmpty()) it else "无主题" },
                user = User(
                    id = user.id,
                    sex = Sex.fromIndex(user.sex),
                    name = user.user_name,
                    icon = user.user_image,
                    avatarFrame = user.avatar_frame_new?.let { AvatarFrame(
                        type = AvatarFrameType.fromIndex(it.type),
                        url = it.url ?: "",
                        scale = it.scale
                    ) }
                ),
                shape = Shape.fromIndex(work.shape),
                width = work.width,
                height = work.height,
                coverUrl = work.logo_url,
                cdnUrl = work.play,
                hdCdnUrl = work.play,
                originUrl = work.origin_play,
                deleted = work.is_delete,
                tags = emptyList(),
                liked = work.like,
                likeCount = work.like_amount,
                shareCount = work.share_amount,
                flowerCount = work.flower_amount,
                commentCount = work.comment_amount
            ),
            date = Date(work.upload_time),
            isOnTop = work.is_onTop,
            isHide = work.is_hide,
            isActivityWorks = work.is_activity_works,
            choicest = work.choicest,
            desc = work.scene_text,
            score = work.score_text?.rank ?: "",
            definition = work.definition_text,
            operationButton = work.left_button?.let { MyWorkOperationButton(text = it.text, scheme = it.scheme) },
            position = index,
            tabIndex = count,
            is_faceswap = work.is_faceswap
        )
    }
}
