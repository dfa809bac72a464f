package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 获取渲染的模板
 * @property id Int
 * @property template_name String
 * @property template_h String
 * @property template_v String
 * @property template_s String
 * @property template_image String
 * @property update_time Long
 * @property template_type Int
 * @property describe_text String
 * @property state Int
 * @property resource List<GetRenderTemplateResponseResource>
 */
@Serializable
class GetRenderTemplateResponse(
    val id: Int,
    val template_name: String,
    val template_h: String,
    val template_v: String,
    val template_s: String,
    val template_image: String,
    val update_time: Long,
    val template_type: Int,
    val describe_text: String,
    val state: Int,
    val resource: List<GetRenderTemplateResponseResource>
) : BaseModel()
