package tv.solrozo.modules.main.chat

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * The friends' karaoke rooms the message list shows; an absent list decodes as empty.
 */
@Serializable
class GetKaraokeListResponse(
    val list: List<GetKaraokeListResponseItem> = emptyList(),
) : BaseModel()
