/*
 * Holds optional custom-text styling settings (font, colors, size and speed ratios, mask) as a
 * serializable model.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Every property defaults to null, so fields absent from serialized input stay null.
 */
@Serializable
class MVConfigCustomText(
    var font: MVConfigFont? = null,
    var text_color: String? = null,
    var border_color: String? = null,
    var size_ratio: Double? = null,
    var speed_ratio: Double? = null,
    var text_mask: MVConfigTextMask? = null,
) : BaseModel()
