/*
 * Serializable material record holding an id, logo, full and compressed paths and md5; only
 * user_id may be omitted, defaulting to null.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MaterialSceneInfo(
    val id: Int,
    val logo_path: String,
    val path: String,
    val compress_path: String,
    val md5: String,
    val user_id: Int? = null
): BaseModel()
