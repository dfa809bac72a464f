/*
 * Serializable response holding one lyric string, identified in serialized form by its explicit
 * serial name.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
@SerialName("tv.solrozo.modules.solrozo.create.choosesong.import.LyricsFilterResponse")
class LyricsFilterResponse(
    val lyric: String
) : BaseModel()
