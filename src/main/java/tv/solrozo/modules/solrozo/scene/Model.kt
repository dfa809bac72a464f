/*
 * Converts scene list response items into MyMaterial or UserMaterial entries built around
 * VideoData. Each converter asks SceneManager.getTagsOrSplit for a tag list, joins the non-empty
 * tags with commas into the topics string, and uses a fixed fallback label when no tags remain.
 * The face variant has no user data, so it sets a 9:16 shape, zero sizes and counters, the current
 * date and an accepted state. The other two converters copy the uploader, shape, counters and
 * upload time from the response, and UserMaterial also gets a collected flag from SceneManager.
 */
package tv.solrozo.modules.solrozo.scene

import java.util.Date
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.ui.video.player.VideoData
import tv.solrozo.components.ui.video.player.VideoTag
import tv.solrozo.components.user.AvatarFrame
import tv.solrozo.components.user.AvatarFrameType
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User
import tv.solrozo.components.work.SceneManager

internal fun FaceMaterialFlowItem.faceFlowItemToMyMaterial(index: Int): MyMaterial {
    val ths = SceneManager.getTagsOrSplit(scene.scene_id, scene.cover)
    val sb = StringBuilder()
    // Tags ["a", "", "b"] build "a,b,", and the substring below trims the last comma to give
    // "a,b". An empty list, or one holding only empty tags, leaves the builder empty and selects
    // the fallback label.
    ths.forEach { t -> if (t.isNotEmpty()) sb.append(t).append(",") }
    val topics = if (sb.isNotEmpty()) {
        sb.substring(0, sb.length - 1)
    } else {
        "无主题"
    }
    // Face items carry only an id, a cover and play URLs, so the remaining VideoData fields are
    // filled with fixed defaults.
    return MyMaterial(
        VideoData(
            id = scene.scene_id,
            topics,
            user = null,
            shape = Shape.R9_16,
            width = 0,
            height = 0,
            coverUrl = scene.cover_url,
            scene.cdn_play_url,
            scene.cdn_play_url,
            scene.original_play_url,
            false,
            tags = listOf(),
            false,
            0,
            0,
            0,
            0
        ),
        date = Date(),
        checkState = MyMaterialCheckState.Accepted,
        ths,
        index
    )
}

internal fun MaterialFlowItem.flowItemToMyMaterial(index: Int): MyMaterial {
    val ths = SceneManager.getTagsOrSplit(scene.id, scene.scene_text)
    val sb = StringBuilder()
    ths.forEach { t -> if (t.isNotEmpty()) sb.append(t).append(",") }
    val topicsString = if (sb.isNotEmpty()) {
        sb.substring(0, sb.length - 1)
    } else {
        "无主题"
    }
    // A null avatar_frame_new yields no AvatarFrame, and a frame without a URL gets an empty
    // string.
    return MyMaterial(
        VideoData(
            id = scene.id,
            topicsString,
            user = User(
                user.id,
                Sex.fromIndex(user.sex),
                user.user_name,
                user.user_image,
                user.avatar_frame_new?.let { AvatarFrame(AvatarFrameType.fromIndex(it.type), it.url ?: "", it.scale) }
            ),
            shape = Shape.fromIndex(scene.shape),
            width = scene.width,
            height = scene.height,
            coverUrl = scene.logo_url,
            scene.play,
            scene.play,
            scene.origin_play,
            scene.is_delete,
            tags = scene.subject.map { VideoTag(it.title, it.path) },
            scene.like,
            scene.like_amount,
            scene.share_amount,
            scene.flower_amount,
            scene.comment_amount
        ),
        date = Date(scene.upload_time),
        checkState = MyMaterialCheckState.fromIndex(scene.check_state),
        ths,
        index
    )
}

/**
 * The uploader comes from the user argument rather than from the content item, and the collected
 * flag is resolved through SceneManager.isCollected with the item's id and collect value.
 */
internal fun MaterialFlowItemContent.contentToUserMaterial(user: UserVideoResponseUser, index: Int): UserMaterial {
    val ths = SceneManager.getTagsOrSplit(id, scene_text)
    val sb = StringBuilder()
    ths.forEach { t -> if (t.isNotEmpty()) sb.append(t).append(",") }
    val topics = if (sb.isNotEmpty()) {
        sb.substring(0, sb.length - 1)
    } else {
        "无主题"
    }
    return UserMaterial(
        VideoData(
            id = id,
            topics,
            user = User(
                user.id,
                Sex.fromIndex(user.sex),
                user.user_name,
                user.user_image,
                user.avatar_frame_new?.let { AvatarFrame(AvatarFrameType.fromIndex(it.type), it.url ?: "", it.scale) }
            ),
            shape = Shape.fromIndex(shape),
            width = width,
            height = height,
            coverUrl = logo_url,
            play,
            play,
            origin_play,
            is_delete,
            tags = subject.map { VideoTag(it.title, it.path) },
            like,
            like_amount,
            share_amount,
            flower_amount,
            comment_amount
        ),
        ths,
        SceneManager.isCollected(id, collect),
        date = Date(upload_time),
        index
    )
}
