/*
 * Serializable result pairing an integer rate with an optional scene, which is null when omitted.
 */
package tv.solrozo.main.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SongParseResultData(
    val rate: Int,
    val scene: VideoItem? = null,
):BaseModel()
