package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 资源类
 * @property resource_path String
 * @property resource_md5 String
 * @property resource_type Int
 * @property original_name String
 */
@Serializable
class GetRenderTemplateResponseResource(
    val resource_path: String,
    val resource_md5: String,
    val resource_type: Int,
    val original_name: String,
    val original_folder: String = "local"
) : BaseModel()
