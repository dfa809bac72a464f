/*
 * Serializable request body holding a scene path, its original paths and four MD5 strings; only
 * original_compress_path may be null.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PushSceneDebugRequestBody(
    val path: String,
    val front_md5: String,
    val tail_md5: String,
    val compress_md5: String,
    val compress_tail_md5: String,
    val original_path: String,
    val original_compress_path: String?,
) : BaseModel()
