/*
 * Serializable scene record: id, logo path, full and compressed paths, and md5.
 */
package tv.solrozo.main.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SceneInfo(
    val id: Int,
    val logo_path: String,
    val path: String,
    val compress_path: String,
    val md5: String
) : BaseModel()
