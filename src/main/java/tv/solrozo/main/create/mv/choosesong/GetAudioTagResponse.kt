/*
 * Serializable response holding the list of song tag strings.
 */
package tv.solrozo.main.create.mv.choosesong

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetAudioTagResponse(val song_tag: List<String>) : BaseModel()
