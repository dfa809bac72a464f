/*
 * Serializable pairing of a video and its user, convertible to a template item.
 */
package tv.solrozo.main.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.user.User

/**
 * 包含视频和用户信息
 */
@Serializable
class VideoItem(
    val scene: Video,
    val user: User
) : BaseModel() {

    /**
     * 转换为视频模板item
     */
    fun toTemplateItem(): VideoTemplateItem {
        // Converts only the video; passes the user unchanged.
        return VideoTemplateItem(scene.toTemplate(), user)
    }

}
