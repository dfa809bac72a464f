/*
 * Serializable font settings: typeface, size, border width, shadow offsets and a template
 * resource.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * No parameter has a default, so decoding fails if any field is missing.
 */
@Serializable
class MVConfigFont(
    val font: String,
    val size: Double,
    val border_width: Double,
    val shadow_offset_width: Double,
    val shadow_offset_height: Double,
    val resource: MVConfigTemplateResource,
) : BaseModel()
