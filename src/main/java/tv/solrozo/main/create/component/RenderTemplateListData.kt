/*
 * Serializable wrapper so a template list persists as one model.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RenderTemplateListData(val data: List<GetRenderTemplateResponse>): BaseModel()
