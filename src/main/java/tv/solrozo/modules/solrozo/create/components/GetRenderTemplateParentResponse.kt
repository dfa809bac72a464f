/*
 * Holds one render template as a kotlinx-serializable BaseModel whose subTemplates list carries
 * its child templates.
 */
package tv.solrozo.modules.solrozo.create.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Decoding requires id, template_image, is_obtain, is_vip and renderer_type; absent photo_size
 * becomes 720 and absent subTemplates an empty list.
 */
@Serializable
class GetRenderTemplateParentResponse(
    val id: Int,
    val template_image: String,
    val template_name: String = "",
    val is_obtain: Boolean,
    val desc: String = "",
    val is_vip: Boolean,
    @Suppress("PropertyName")
    val renderer_type: Int,
    @Suppress("PropertyName")
    val param_number: Int = 0,
    @Suppress("PropertyName")
    val photo_size:Int = 720,
    val subTemplates: List<GetRenderTemplateResponse> = emptyList()
) : BaseModel()
