/*
 * Serializable record of one scene's name, local path, optional MD5, duration, width, height and
 * extension.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Only scene_md5 has a default (null), so it may be omitted.
 */
@Serializable
class UploadSceneInfo(
    val scene_name: String,
    var scene_native_path: String,
    var scene_md5: String? = null,
    var duration: Long,
    var width: Int,
    var height: Int,
    val extName: String
) : BaseModel()
