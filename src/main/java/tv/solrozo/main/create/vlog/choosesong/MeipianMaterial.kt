/*
 * Serializable material entry: a file type, its path and a cover string.
 */
package tv.solrozo.main.create.vlog.choosesong

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.create.model.UserFileType

@Serializable
class MeipianMaterial(
    val type: UserFileType,
    val path: String,
    val cover: String
):BaseModel()
