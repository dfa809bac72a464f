/*
 * Serializable request body with type, title, shape and a start position; limit is 20 when the
 * caller omits it.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SubtitleItemRequestBody(
    val type: Int,
    val title: String,
    val shape: Int,
    val start: Int,
    val limit: Int = 20,
) : BaseModel()
