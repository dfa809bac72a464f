/*
 * Serializable response model that carries a list of song tag strings.
 */
package tv.solrozo.modules.solrozo.create.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetAudioTagResponse(
    val song_tag: List<String>
) : BaseModel()
