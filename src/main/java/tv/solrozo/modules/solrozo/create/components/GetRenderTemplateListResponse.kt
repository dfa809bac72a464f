/*
 * Serializable response model that wraps a list of GetRenderTemplateParentResponse entries under
 * the template key.
 */
package tv.solrozo.modules.solrozo.create.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetRenderTemplateListResponse(
    val template: List<GetRenderTemplateParentResponse>
) : BaseModel()
