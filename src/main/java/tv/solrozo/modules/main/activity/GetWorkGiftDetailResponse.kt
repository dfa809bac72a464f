/*
 * Kotlinx-serializable response listing WorkGiftInfo entries alongside a seq string.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * best_gift defaults to null, so payloads that omit it still decode.
 */
@Serializable
class GetWorkGiftDetailResponse(
    val list: List<WorkGiftInfo>,
    val seq: String,
    val best_gift: WorkGiftInfo? = null
) : BaseModel()
