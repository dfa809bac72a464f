/*
 * Serializable text-mask settings: mask video and image, size, a per-character flag and the
 * template resource behind them.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MVConfigTextMask(
    val mask_video: String,
    val mask_image: String,
    val mask_size: MVConfigSize,
    val mask_for_character: Boolean,
    val resource: MVConfigTemplateResource
) : BaseModel()
