/*
 * Holds the relative folder prefixes from a config response for scene assets, user works, drafts
 * and feedback; each default ends in a slash.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * When decoding, kotlinx serialization keeps the default for any absent field.
 */
@Serializable
class GetConfigResponsePath(
    val logo_path: String = "scene/logo/",
    val scene_path_hd: String = "scene/hd/",
    val scene_path_sd: String = "scene/sd/",
    val user_images: String = "scene/userImages/",
    val work_hd: String = "video_user/hd/",
    val work_sd: String = "video_user/sd/",
    val work_logo: String = "video_user/logo/",
    val draft_video: String = "video_user/video/",
    val draft_image: String = "video_user/images/",
    val draft_audio: String = "video_user/audio/",
    val draft_config: String = "video_user/config/",
    val feedback_path: String = "feedback/",
) : BaseModel()
