/*
 * Serializable task record holding its id, cover URL and creation time.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CreateMaterialGeneratingTask(
    val taskId: String,
    val coverUrl: String,
    val createTime: Long,
) : BaseModel()
