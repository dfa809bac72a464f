/*
 * Serializable font settings: a font name, a size, a border width and a shadow offset on each
 * axis.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TempConfigFontModel(
    val font: String,
    val size: Double,
    val border_width: Double,
    val shadow_offset_width: Double,
    val shadow_offset_height: Double,
) : BaseModel()
