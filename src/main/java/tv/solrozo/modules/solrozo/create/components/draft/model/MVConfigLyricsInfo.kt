/*
 * Serializable lyric entry holding its text, a duration and a start value.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Every field has a default; only start can be reassigned later.
 */
@Serializable
class MVConfigLyricsInfo(val content: String = "", val duration: Int = 0, var start: Int = 0) : BaseModel()
