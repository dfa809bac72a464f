/*
 * Serializable body with a start offset and a limit that defaults to 20.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * SubtitleWorkRequest sets only start, so limit stays 20.
 */
@Serializable
class SubtitleWorkRequestBody(
    val start: Int,
    val limit: Int = 20
) : BaseModel()
