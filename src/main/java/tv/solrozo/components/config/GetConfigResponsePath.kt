/*
 * Holds storage path prefixes as string fields with defaults, which kotlinx.serialization can
 * build from serialized data, using the default for any key that is absent.
 */
package tv.solrozo.components.config

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * The defaults are not uniform: logo_path, tutti_path and user_scene_hd have no trailing slash
 * while the other non-empty ones do, and six fields default to an empty string.
 */
@Serializable
class GetConfigResponsePath  constructor(
    val logo_path:String="solrozo_prod/scene/user/logo",
    val scene_path_hd:String="scene/hd/",
    val user_images:String="scene/userImages/",
    val work_sd:String="video_user/sd/",
    val draft_audio:String="video_user/audio/",
    val draft_config:String="video_user/config/",
    val tutti_path :String="video_user/tutti",
    val user_scene_hd:String="solrozo_prod/scene/user/hd",
    val upload_audio:String="audio/user/",
    val mv_assistant_audio:String="audio/mv_assistant/",
    val album_thumbnail:String="album/thumbnail/",
    val user_avatar:String="",
    val face_logo:String="",
    val face_image:String="",
    val tag_recommend_thumbnail:String="",
    val sound_record:String="",
    val task_screenshot:String=""
): BaseModel()
