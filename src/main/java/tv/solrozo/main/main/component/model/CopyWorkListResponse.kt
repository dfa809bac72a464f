/*
 * Holds one decoded page of VideoItem entries together with a use_amount_string value.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.VideoItem

/**
 * Both fields lack defaults, so decoding needs both keys present.
 */
@Serializable
internal class CopyWorkListResponse(
    val list: List<VideoItem>,
    val use_amount_string: String,
): BaseModel()
