package tv.solrozo.components.ui.h5

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * The page to show and whether the popup blurs what lies behind it.
 */
@Serializable
class ShowH5PopupData(val url: String, val blur_background: Boolean = false) : BaseModel()
