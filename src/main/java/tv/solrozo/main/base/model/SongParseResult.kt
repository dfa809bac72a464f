/*
 * Serializable result with a ret flag, where data and message default to null when absent.
 */
package tv.solrozo.main.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SongParseResult(
    val ret: Boolean,
    val data: SongParseResultData? = null,
    val message: String? = null
) : BaseModel()
