/*
 * Serializable model that decodes a list of MVVideoTemplateSegment entries from its segments
 * field.
 */
package tv.solrozo.main.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.create.component.MVVideoTemplateSegment

@Serializable
class AutoFillAllResponse(
    val segments: List<MVVideoTemplateSegment>
) : BaseModel()
