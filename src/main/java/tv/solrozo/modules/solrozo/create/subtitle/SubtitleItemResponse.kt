/*
 * Serializable response holding a list of SubTitleItem entries; the list field is required when
 * decoding.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SubtitleItemResponse(
    val list: List<SubTitleItem>,
) : BaseModel()
