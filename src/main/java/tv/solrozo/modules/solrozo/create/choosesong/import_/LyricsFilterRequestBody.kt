/*
 * Serializable request body carrying a lyric string and a type string, registered under an
 * explicit serial name.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
@SerialName("tv.solrozo.modules.solrozo.create.choosesong.import.LyricsFilterRequestBody")
class LyricsFilterRequestBody(
    val lyric: String,
    val type: String
) : BaseModel()
