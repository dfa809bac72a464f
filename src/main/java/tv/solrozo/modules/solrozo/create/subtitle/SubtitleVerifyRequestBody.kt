/*
 * Serializable payload carrying a work id plus nullable title and lyric template ids.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SubtitleVerifyRequestBody(
    val work_id: Int,
    val title_template_id: Int?,
    val lyric_template_id: Int?,

    ) : BaseModel()
