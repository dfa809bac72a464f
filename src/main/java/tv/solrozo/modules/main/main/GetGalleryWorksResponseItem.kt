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
     * Maps one gallery item to a MyWork. index and count pass through unchanged as the item's
     * position and the total.
     */
    fun toMyWork(index: Int, count: Int): MyWork {
        // An empty work name gets a fixed placeholder title. The sd and hd URLs both use
        // work.play. magics is always empty. A missing frame URL or score rank becomes "", and a
        // missing left_button leaves button null.
        return MyWork(
            data = VideoData(
                id = work.id,
                name = work.name.let { if (it.isNotEmpty()) it else "无主题" },
                user = User(
                    id = user.id,
                    sex = Sex.fromIndex(user.sex),
                    userName = user.user_name,
                    userImage = user.user_image,
                    avatarFrame = user.avatar_frame_new?.let { AvatarFrame(
                        type = AvatarFrameType.fromIndex(it.type),
                        url = it.url ?: "",
                        scale = it.scale
                    ) }
                ),
                shape = Shape.fromIndex(work.shape),
                width = work.width,
                height = work.height,
                logoUrl = work.logo_url,
                sdPlayUrl = work.play,
                hdPlayUrl = work.play,
                originalPlayUrl = work.origin_play,
                isDelete = work.is_delete,
                magics = emptyList(),
                like = work.like,
                likeAmount = work.like_amount,
                shareAmount = work.share_amount,
                flowerAmount = work.flower_amount,
                commentAmount = work.comment_amount
            ),
            uploadTime = Date(work.upload_time),
            isOnTop = work.is_onTop,
            isHide = work.is_hide,
            isActivityWorks = work.is_activity_works,
            isChoicest = work.choicest,
            sceneText = work.scene_text,
            scoreRank = work.score_text?.rank ?: "",
            definitionText = work.definition_text,
            button = work.left_button?.let { MyWorkOperationButton(text = it.text, scheme = it.scheme) },
            index = index,
            total = count,
            isFaceSwap = work.is_faceswap
        )
    }
}
