/*
 * Holds a serializable render-template payload with template_h, template_v and template_s
 * variants, an update time, a renderer type and a resource list. toMVConfigTemplate turns it into
 * the MVConfigTemplate used by the draft model.
 */
package tv.solrozo.modules.solrozo.create.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplate
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplateResource

@Serializable
class GetRenderTemplateResponse(
    val id: Int,
    val template_name: String,
    val template_h: String,
    val template_v: String,
    val template_s: String,
    val update_time: Long,
    val renderer_type: Int,
    val resource: List<MVConfigTemplateResource>
) : BaseModel() {
    /**
     * id, template_name and update_time go to MVConfigTemplate by position and the rest by name.
     * renderer_type is not carried into the result.
     */
    fun toMVConfigTemplate(): MVConfigTemplate {
        return MVConfigTemplate(
            id,
            template_name,
            update_time,
            template_h = template_h,
            template_s = template_s,
            template_v = template_v,
            resource = resource
        )
    }
}
