package tv.solrozo.modules.main.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Whether the home popup shows, and what: a garden popup, or else a Base64 scheme to run.
 */
@Serializable
class PopupResponse(
    val popup_show: Boolean = false,
    val garden: PopupGardenInfo? = null,
    val scheme: String = "",
) : BaseModel()
