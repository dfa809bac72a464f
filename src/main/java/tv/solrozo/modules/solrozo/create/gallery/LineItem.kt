/*
 * Serializable text line spanning the notes from start_note_index to end_note_index.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LineItem(
	val content: String,
	val start_note_index: Int,
	val end_note_index: Int,
	) : BaseModel()
