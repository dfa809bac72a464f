/*
 * Holds one serializable segment of a draft config: its files, optional overlay, recording, lyrics
 * and time bounds, and a required score.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Property names like is_recording become serialized keys unchanged. Fields with defaults may be
 * missing from the input, while files and score are required. Only files can be reassigned.
 */
@Serializable
class MVConfigSegment(
    var files: List<MVConfigSegmentFile>,
    val overlay: MVConfigOverlaySegment? = null,
    val recording: MVConfigSegmentFile? = null,
    val is_recording: Boolean = false,
    val score: Double,
    val lyrics: MVConfigLyricsInfo? = null,
    val start: Double? = null,
    val end: Double? = null,
) : BaseModel()
