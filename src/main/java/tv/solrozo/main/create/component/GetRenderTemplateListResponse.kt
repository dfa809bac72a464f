/*
 * Deserializable response carrying a list of render templates and one separate default template.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetRenderTemplateListResponse(val template: List<GetRenderTemplateResponse>, val default: GetRenderTemplateResponse) : BaseModel()
